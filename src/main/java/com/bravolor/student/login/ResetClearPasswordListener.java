package com.bravolor.student.login;

import android.view.View;

/**
 * Empties the field bound to nameInput.
 */
class ResetClearPasswordListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetClearPasswordListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nameInput.setText("");
    }
}
