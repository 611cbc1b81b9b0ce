/*
 * Wired in ResetPasswordActivity.initViews to the name clear icon, whose visibility is set by a
 * ClearIconTextWatcher on the same field.
 */
package com.bravolor.student.login;

import android.view.View;

/**
 * Empties the field bound to nameInput.
 */
class ResetClearNameListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetClearNameListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nameInput.setText("");
    }
}
