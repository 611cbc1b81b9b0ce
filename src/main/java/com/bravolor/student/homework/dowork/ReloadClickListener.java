package com.bravolor.student.homework.dowork;

import android.view.View;

/**
 * Reloads the screen data, passing the collect checkbox.
 */
class ReloadClickListener implements View.OnClickListener {
    final DoHomeWorkActivity activity;

    ReloadClickListener(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData(activity.cbCollect );
    }
}
