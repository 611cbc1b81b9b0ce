/*
 * Click handler that, only when the helper's activity is an AnswerSheetActivity, asks the helper
 * to select choice 0, the first, in the bound list; otherwise clicks are ignored.
 */
package com.bravolor.student.homework.answer_sheet;

import android.view.View;

import java.util.List;

/**
 * First choice click listener.
 */
class FirstPostedChoiceClickListener implements View.OnClickListener {
    final AnswerSheetHelper helper;
    final List list;

    /**
     * Constructor.
     */
    FirstPostedChoiceClickListener(AnswerSheetHelper helper, List list) {
        this.helper = helper;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        if (this.helper.activity instanceof AnswerSheetActivity) {
            this.helper.selectChoice(this.list, 0);
        }
    }
}
