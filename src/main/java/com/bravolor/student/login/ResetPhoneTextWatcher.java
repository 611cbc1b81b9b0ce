/*
 * Shows the reset screen's phone clear icon while the phone field has text and hides it when the
 * field is empty. onTextChanged keeps the latest text and afterTextChanged reads it; TextWatcher
 * calls them in that order for each edit.
 */
package com.bravolor.student.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ResetPhoneTextWatcher implements TextWatcher {
    final ResetPasswordActivity activity;
    private CharSequence text;

    ResetPhoneTextWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;


    }

    @Override
    public void afterTextChanged(Editable s) {
        if (text.length() > 0) {
            activity.clearPhoneView.setVisibility(View.VISIBLE);
        } else {
            activity.clearPhoneView.setVisibility(View.GONE);
        }
    }
}
