/*
 * Handles a failed student-number login. It shows the Volley error as a toast, hides the loading
 * message and re-enables the parent's login button for another attempt.
 */
package com.bravolor.student.login;

import com.bravolor.student.common.ErrorHandler;

class StudentLoginErrorListener implements com.android.volley.Response.ErrorListener {

    final LoginClickListener parent;

	StudentLoginErrorListener(LoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
        ErrorHandler.showErrorToast(parent.activity, error);
        parent.activity.hideLoading();
        parent.loginButton.setEnabled(true);
    }
}
