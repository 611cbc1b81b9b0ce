package com.bravolor.student.homework.answer_sheet;

import android.view.View;

/**
 * Back click listener: does what the back icon's onback does.
 */
class BackClickListener implements View.OnClickListener {
    final HomeWorkResultActivity activity;

    BackClickListener(HomeWorkResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged, so onback receives this view.
        activity.onback(v);
    }
}
