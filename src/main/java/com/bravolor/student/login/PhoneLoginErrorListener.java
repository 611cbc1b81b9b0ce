/*
 * Handles a failed phone login request. It shows the Volley error as a toast, hides the loading
 * message and re-enables the parent's login button so the user can retry.
 */
package com.bravolor.student.login;

import com.bravolor.student.common.ErrorHandler;

class PhoneLoginErrorListener implements com.android.volley.Response.ErrorListener {

    final LoginClickListener parent;

	PhoneLoginErrorListener(LoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
        ErrorHandler.showErrorToast(parent.activity, error);
        parent.activity.hideLoading();
        parent.loginButton.setEnabled(true);
    }
}
