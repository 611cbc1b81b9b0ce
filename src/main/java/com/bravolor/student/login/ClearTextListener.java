/*
 * Generic click handler that empties whichever EditText was passed to its constructor, so one
 * class can serve any input field.
 */
package com.bravolor.student.login;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {

    final LoginActivity activity;
    final EditText input;

    ClearTextListener(LoginActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        input.setText("");
    }
}
