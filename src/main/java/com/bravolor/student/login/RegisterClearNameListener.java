package com.bravolor.student.login;

import android.view.View;

/**
 * Clears the name field on the register screen.
 */
class RegisterClearNameListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterClearNameListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the name field's text is emptied; other fields keep their values.
        activity.nameInput.setText("");
    }
}
