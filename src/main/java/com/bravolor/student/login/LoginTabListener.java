/*
 * Click handler for the phone tab: it puts the login screen in phone mode by setting loginType to
 * 0, showing the phone layout, hiding the student layout and moving the check mark to the phone
 * tab.
 */
package com.bravolor.student.login;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

class LoginTabListener implements View.OnClickListener {
    final LoginActivity activity;
    final RelativeLayout phoneLayout;
    final RelativeLayout studentLayout;
    final CheckedTextView phoneTab;
    final CheckedTextView studentTab;

    LoginTabListener(LoginActivity activity, RelativeLayout phoneLayout, RelativeLayout studentLayout, CheckedTextView phoneTab, CheckedTextView studentTab) {
        this.activity = activity;
        this.phoneLayout = phoneLayout;
        this.studentLayout = studentLayout;
        this.phoneTab = phoneTab;
        this.studentTab = studentTab;
    }

    @Override
    public void onClick(View view) {
        activity.loginType = 0;
        phoneLayout.setVisibility(View.VISIBLE);
        studentLayout.setVisibility(View.GONE);
        phoneTab.setChecked(true);
        studentTab.setChecked(false);
        // loginType is set first because it is passed here; the saved phone and name then replace
        // anything typed before the switch.
        activity.loadSavedInput(activity.loginType);
    }
}
