/*
 * Click handler on the login screen that opens the reset-password screen through Navigator without
 * finishing LoginActivity.
 */
package com.bravolor.student.login;

import com.bravolor.student.util.Navigator;

class OpenForgotPasswordListener implements android.view.View.OnClickListener {

    final LoginActivity activity;

    OpenForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        Navigator.openResetPassword(activity);
    }
}
