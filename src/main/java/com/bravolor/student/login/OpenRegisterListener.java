/*
 * Click handler that opens the register screen through Navigator without finishing LoginActivity.
 */
package com.bravolor.student.login;

import com.bravolor.student.util.Navigator;

class OpenRegisterListener implements android.view.View.OnClickListener {

    final LoginActivity activity;

    OpenRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        Navigator.openRegister(activity);
    }
}
