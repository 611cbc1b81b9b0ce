/*
 * Click handler that puts the login screen into student-number mode. It sets loginType to 1, which
 * LoginClickListener reads to pick the student branch, then hides the phone layout and shows the
 * student layout. It also moves the checked state from the phone tab to the student tab and
 * reloads the saved input for that mode.
 */
package com.bravolor.student.login;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

class SwitchLoginModeListener implements android.view.View.OnClickListener {

    final LoginActivity activity;
    final RelativeLayout phoneLayout;
    final RelativeLayout studentLayout;
    final CheckedTextView phoneTab;
    final CheckedTextView studentTab;

    SwitchLoginModeListener(LoginActivity activity,RelativeLayout phoneLayout,RelativeLayout studentLayout,
            CheckedTextView phoneTab,CheckedTextView studentTab) {

        this.activity = activity;
        this.phoneLayout=phoneLayout;
        this.studentLayout=studentLayout;
        this.phoneTab=phoneTab;
        this.studentTab=studentTab;
    }

    @Override
    public void onClick(android.view.View v) {
    	activity.loginType = 1;
        phoneLayout.setVisibility(View.GONE);
        studentLayout.setVisibility(View.VISIBLE);
        phoneTab.setChecked(false);
        studentTab.setChecked(true);
        activity.loadSavedInput(activity.loginType);
    }
}
