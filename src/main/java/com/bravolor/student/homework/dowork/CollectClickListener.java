package com.bravolor.student.homework.dowork;

import android.view.View;

/**
 * Collects or uncollects the current question, passing the collect checkbox.
 */
class CollectClickListener implements View.OnClickListener {
    final DoHomeWorkActivity activity;

    CollectClickListener(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checkbox has already toggled when the click arrives, so toggleCollect reads the
        // requested state from it.
        activity.toggleCollect(activity.cbCollect );
    }
}
