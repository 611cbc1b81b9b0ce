/*
 * Click handler that empties LoginActivity's cardInput, the field the student-number login sends
 * as the student number.
 */
package com.bravolor.student.login;

class ClearCardNumListener implements android.view.View.OnClickListener {

    final LoginActivity activity;

    ClearCardNumListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.cardInput.setText("");
    }
}
