/*
 * Shows or hides a clear icon as an input's text changes. onTextChanged keeps the latest text, and
 * afterTextChanged, which runs after it, makes the icon visible when that text is non-empty and
 * gone otherwise.
 */
package com.bravolor.student.login;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

class ClearIconTextWatcher implements TextWatcher {
    final Activity activity;
    final ImageView clearIcon;

    private CharSequence text;

    ClearIconTextWatcher(Activity activity, ImageView clearIcon) {
        this.activity = activity;
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // afterTextChanged tests this value's length.
        text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the icon takes no layout space while the field is empty.
        if (text.length() > 0) {
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
        }
    }
}
