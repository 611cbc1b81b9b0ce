/*
 * Click handler on the register screen that empties RegisterActivity's passwordInput by setting
 * its text to an empty string.
 */
package com.bravolor.student.login;

import android.view.View;

class ClearRegisterPasswordListener implements View.OnClickListener {

    final RegisterActivity activity;

    ClearRegisterPasswordListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordInput.setText("");
    }
}
