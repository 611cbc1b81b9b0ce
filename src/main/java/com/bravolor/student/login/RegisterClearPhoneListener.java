/*
 * Click handler for the registration phone clear icon; it empties phoneInput, the field that the
 * send-code and submit listeners read.
 */
package com.bravolor.student.login;

import android.view.View;

class RegisterClearPhoneListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClearPhoneListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneInput.setText("");
    }
}
