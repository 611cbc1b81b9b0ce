/*
 * Click handler that empties LoginActivity's passwordInput by setting its text to the empty
 * string.
 */
package com.bravolor.student.login;

import android.view.View;

class ClearPasswordListener implements View.OnClickListener {

    final LoginActivity activity;

    ClearPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordInput.setText("");
    }
}
