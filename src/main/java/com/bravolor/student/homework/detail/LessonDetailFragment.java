/*
 * Displays one lesson of a class: teacher, classmates, place and feedback, plus homework and
 * lecture entries whose clicks go to HomeworkClickListener and LectureClickListener.
 * bindCurriculum copies the selected lesson's counts, ids and URLs into package fields that those
 * listeners read at click time, so a click reflects the last bound lesson. onViewCreated has to
 * run before the first bind, since bindCurriculum writes to the views found there.
 */
package com.bravolor.student.homework.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.student.BaseFragment;
import com.bravolor.student.R;
import com.bravolor.student.model.LessonDetailResult;

public class LessonDetailFragment extends BaseFragment {

    private String lessonType;

    String assignmentId;

    /**
     * order and classOrder both receive the lesson's getOrder value; HomeworkClickListener sends
     * the first as the assignment order and the second as the class order.
     */
    int order;
    int classOrder;
    String lectureUrl;

    /**
     * True when the finished and total counts are equal, including when both are zero;
     * HomeworkClickListener checks totalCount first, so that case shows a toast instead.
     */
    boolean allFinished;

    int totalCount;

    int finishedCount;
    String classType;

    /**
     * Hidden by HomeworkClickListener for the "高端课" class type.
     */
    ViewGroup contentContainer;

    private RelativeLayout homeworkLayout;
    private RelativeLayout lectureLayout;
    private TextView teacherText;
    private TextView studentsText;
    private TextView addressText;
    private TextView feedbackText;
    private RelativeLayout feedbackLayout;

    /**
     * The type travels in the arguments so it comes back with the fragment; onCreate reads it
     * under the same "lessontype" key.
     */
    public static LessonDetailFragment newInstance(String lessonType) {
        LessonDetailFragment lessonDetailFragment = new LessonDetailFragment();
        Bundle args = new Bundle();
        args.putString("lessontype", lessonType);
        lessonDetailFragment.setArguments(args);
        return lessonDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lessonType = getArguments().getString("lessontype");
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        homeworkLayout = (RelativeLayout) v.findViewById(R.id.homework_entrance);
        lectureLayout = (RelativeLayout) v.findViewById(R.id.lecture_entrance);

        teacherText = (TextView) v.findViewById(R.id.lesson_teacher);
        studentsText = (TextView) v.findViewById(R.id.lesson_students);
        addressText = (TextView) v.findViewById(R.id.lesson_address);

        feedbackText = (TextView) v.findViewById(R.id.lesson_feedback);
        feedbackLayout = (RelativeLayout) v.findViewById(R.id.feedback_layout);
        contentContainer = (ViewGroup) v.findViewById(R.id.status_bar_place);

        homeworkLayout.setOnClickListener(new HomeworkClickListener(this));

        lectureLayout.setOnClickListener(new LectureClickListener(this));
    }

    public void bindCurriculum(LessonDetailResult.Root lessonDetail, int index) {

        // An index beyond the lesson list, or no list at all, shows the quit message in the
        // activity and leaves the values bound earlier in place.
        if (lessonDetail.getData().getCurrirulums() == null || lessonDetail.getData().getCurrirulums().size() <= index) {
            ((LessonDetail) getActivity()).showQuitMessage();
            return;
        }
        allFinished = lessonDetail.getData().getCurrirulums().get(index).getFinished_question_count() ==
                lessonDetail.getData().getCurrirulums().get(index).getTotal_question_count();

        totalCount = lessonDetail.getData().getCurrirulums().get(index).getTotal_question_count();
        finishedCount = lessonDetail.getData().getCurrirulums().get(index).getFinished_question_count();
        classType = lessonDetail.getData().getClass_type();
        assignmentId = lessonDetail.getData().getCurrirulums().get(index).getAssignment_id();
        order = lessonDetail.getData().getCurrirulums().get(index).getOrder();

        classOrder = lessonDetail.getData().getCurrirulums().get(index).getOrder();

        lectureUrl = lessonDetail.getData().getCurrirulums().get(index).getLecture_url();

        // A null teacher name or address empties its text.
        if (lessonDetail.getData().getCurrirulums().get(index).getTeacher_name() != null) {
            teacherText.setText("老师：" + lessonDetail.getData().getCurrirulums().get(index).getTeacher_name());
        } else {
            teacherText.setText("");
        }

        if (lessonDetail.getData().getCurrirulums().get(index).getStudent_list() != null) {
            //判断获取的同学列表是否为null 长度为0 则该控件隐藏
            if (lessonDetail.getData().getCurrirulums().get(index).getStudent_list().size()>0) {
                studentsText.setVisibility(View.VISIBLE);
                StringBuilder b = new StringBuilder();
                // Joins names with "、" and omits it after the last one; for example [A, B, C]
                // becomes "A、B、C".
                for (int i = 0; i < lessonDetail.getData().getCurrirulums().get(index).getStudent_list().size(); i++) {
                    if (i == (lessonDetail.getData().getCurrirulums().get(index).getStudent_list().size() - 1)) {
                        b.append(lessonDetail.getData().getCurrirulums().get(index).getStudent_list().get(i));
                    } else {
                        b.append(lessonDetail.getData().getCurrirulums().get(index).getStudent_list().get(i) + "、");
                    }
                }
                studentsText.setText("同学：" + b);
            }else{
                studentsText.setVisibility(View.GONE);
            }
        } else {
            studentsText.setVisibility(View.GONE);
        }

        if (lessonDetail.getData().getCurrirulums().get(index).getAddress() != null) {
            addressText.setText("地点：" + lessonDetail.getData().getCurrirulums().get(index).getAddress());
        } else {
            addressText.setText("");
        }

        // Feedback that is null or empty hides the whole feedback row rather than showing an empty
        // one.
        if (!TextUtils.isEmpty(lessonDetail.getData().getCurrirulums().get(index).getFeedback())) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackText.setText(lessonDetail.getData().getCurrirulums().get(index).getFeedback());
        } else {
            feedbackLayout.setVisibility(View.GONE);
        }

        // Only hides the entries; other class types do not set them visible again here, so their
        // visibility stays as the layout or earlier binds left it.
        if (lessonDetail.getData().getClass_type().equals("高端课")) {
            homeworkLayout.setVisibility(View.GONE);
            lectureLayout.setVisibility(View.GONE);
        }
    }

}
