/*
 * Back-button handler for the reset screen; it only finishes ResetPasswordActivity.
 */
package com.bravolor.student.login;

import android.view.View;

class ResetBackListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetBackListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
