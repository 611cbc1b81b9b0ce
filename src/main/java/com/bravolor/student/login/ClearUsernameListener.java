/*
 * Click handler that empties LoginActivity's nameInput, the field the phone login sends as the
 * full name.
 */
package com.bravolor.student.login;

import android.view.View;

class ClearUsernameListener implements View.OnClickListener {

    final LoginActivity activity;

    ClearUsernameListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameInput.setText("");
    }
}
