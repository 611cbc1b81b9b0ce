/*
 * Clear-icon handler that empties confirmInput, the new-password field that validateReset checks
 * and ResetSubmitListener sends.
 */
package com.bravolor.student.login;

import android.view.View;

class ResetClearConfirmListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetClearConfirmListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmInput.setText("");
    }
}
