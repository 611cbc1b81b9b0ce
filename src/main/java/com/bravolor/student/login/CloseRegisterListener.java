/*
 * Click handler that finishes RegisterActivity, closing the register screen and returning to the
 * previous activity in the back stack.
 */
package com.bravolor.student.login;

import android.view.View;

class CloseRegisterListener implements View.OnClickListener {

    final RegisterActivity activity;

    CloseRegisterListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
