/*
 * Click handler that, only when the helper's activity is an AnswerSheetActivity, asks the helper
 * to select choice 2, the third counted from zero, in the bound list; otherwise clicks are
 * ignored.
 */
package com.bravolor.student.homework.answer_sheet;

import android.view.View;

import java.util.List;

/**
 * Third choice click listener.
 */
class ThirdPostedChoiceClickListener implements View.OnClickListener {
    final AnswerSheetHelper helper;
    final List list;

    /**
     * Constructor.
     */
    ThirdPostedChoiceClickListener(AnswerSheetHelper helper, List list) {
        this.helper = helper;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        if (this.helper.activity instanceof AnswerSheetActivity) {
            this.helper.selectChoice(this.list, 2);
        }
    }
}
