/*
 * Handles clicks on the activity's answer button and picks the action from the button's current
 * text, not from any stored flag.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

import com.bravolor.student.util.Navigator;

class AnswerButtonListener implements View.OnClickListener {

    final private DoHomeWorkActivity activity;

    AnswerButtonListener(DoHomeWorkActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // The 显示答案 label reveals the correct and student answers in place; any other label saves
        // the multi-answer and opens the answer sheet.
        switch (activity.btnShowAnswer.getText().toString()) {
            case "显示答案":
                activity.tvCorrectAnswer.setVisibility(View.VISIBLE);
                activity.tvStudentAnswer.setVisibility(View.VISIBLE);
                break;
            default:
                activity.saveMultiAnswer();
                Navigator.openAnswerSheet(activity, activity.homeWorkInfo);
                break;
        }

    }
}
