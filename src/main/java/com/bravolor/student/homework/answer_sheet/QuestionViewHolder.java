/*
 * Holds the five question buttons and five type labels of one question row.
 * AnswerSheetAdapter.getView fills each button and label pair from the HomeworkBean at the
 * matching list position.
 */
package com.bravolor.student.homework.answer_sheet;

import android.widget.TextView;

import com.bravolor.student.views.HomeWorkButton;

/**
 * Question ViewHolder
 */
class QuestionViewHolder {

    HomeWorkButton firstButton;
    HomeWorkButton secondButton;
    HomeWorkButton thirdButton;
    HomeWorkButton fourthButton;
    HomeWorkButton fifthButton;
    TextView firstTypeText;
    TextView secondTypeText;
    TextView thirdTypeText;
    TextView fourthTypeText;
    TextView fifthTypeText;

}
