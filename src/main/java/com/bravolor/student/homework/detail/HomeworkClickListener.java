/*
 * Handles a tap on a lesson's homework entry: it packs the class, assignment and order values the
 * fragment last bound into a HomeWorkInfo, then by class type and question counts shows a toast,
 * opens the result screen or opens the exercise screen.
 */
package com.bravolor.student.homework.detail;

import android.view.View;
import android.widget.Toast;

import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.util.Navigator;

class HomeworkClickListener implements View.OnClickListener {
    final LessonDetailFragment fragment;

    HomeworkClickListener(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeWorkInfo info = new HomeWorkInfo();

        // Casts the host to LessonDetail, so this listener only works inside that activity.
        info.setClassid(((LessonDetail) fragment.getActivity()).getLessonId());

        info.setAssignmentid(fragment.assignmentId);

        info.setAssignmenOrder(fragment.order + "");

        info.setClassorder(fragment.classOrder);



        // Nothing happens until bindCurriculum has set classType. For "高端课" the content container
        // is hidden; otherwise zero questions gives a toast, all finished opens the results, and
        // any other case resumes answering from finishedCount.
        if (fragment.classType != null) {
            switch (fragment.classType) {
                case "高端课":
                    Toast.makeText(fragment.getActivity(), "高端课没有作业", Toast.LENGTH_SHORT).show();
                    fragment.contentContainer.setVisibility(View.GONE);
                    break;
                default:
                    if (fragment.totalCount==0) {
                        Toast.makeText(fragment.getActivity(), "暂时还没有作业", Toast.LENGTH_SHORT).show();
                    } else {
                        if (fragment.allFinished) {
                            Navigator.openHomeWorkResult(fragment.getActivity(), info, false);
                        } else {
                            Navigator.openDoHomeWork(fragment.getActivity(), "2", info, fragment.finishedCount);
                        }
                    }
                    break;
            }
        }
    }
}
