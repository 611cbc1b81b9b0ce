/*
 * Bundles five HomeWorkButton slots with one type label each, the same field set as
 * QuestionViewHolder, so a row's views can be looked up once and kept together.
 */
package com.bravolor.student.homework.answer_sheet;

import android.widget.TextView;

import com.bravolor.student.views.HomeWorkButton;

class PostedQuestionViewHolder {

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
