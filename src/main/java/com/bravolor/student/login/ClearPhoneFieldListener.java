/*
 * Click handler that empties LoginActivity's phoneInput, the field the phone login reads the
 * number from.
 */
package com.bravolor.student.login;

class ClearPhoneFieldListener implements android.view.View.OnClickListener {

    final LoginActivity activity;

    ClearPhoneFieldListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.phoneInput.setText("");
    }
}
