/*
 * Clear-icon handler for the reset phone field; emptying the field also fires
 * ResetPhoneTextWatcher, which then hides the icon.
 */
package com.bravolor.student.login;

import android.view.View;

class ResetClearPhoneListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetClearPhoneListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneInput.setText("");
    }
}
