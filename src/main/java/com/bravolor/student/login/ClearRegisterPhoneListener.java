package com.bravolor.student.login;

import android.view.View;

/**
 * Clears the name field on the register screen.
 */
class ClearRegisterPhoneListener implements View.OnClickListener {

    final RegisterActivity activity;

    ClearRegisterPhoneListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameInput.setText("");
    }
}
