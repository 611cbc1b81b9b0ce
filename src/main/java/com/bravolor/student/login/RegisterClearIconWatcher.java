/*
 * Register-screen version of ClearIconTextWatcher with a fixed target. The last text seen in
 * onTextChanged decides, in afterTextChanged, whether RegisterActivity's clearPhoneView is visible
 * (text non-empty) or gone (text empty).
 */
package com.bravolor.student.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterClearIconWatcher implements TextWatcher {

    final RegisterActivity activity;
    
    private CharSequence text;

    RegisterClearIconWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kept so that afterTextChanged can test its length.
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
