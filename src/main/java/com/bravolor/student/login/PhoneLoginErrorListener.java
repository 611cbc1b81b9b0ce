package com.bravolor.student.login;

import com.bravolor.student.common.ErrorHandler;

/**
 * Shows the error, hides the loading dialog and turns the login button back on so the user can
 * retry.
 */
class PhoneLoginErrorListener implements com.a.a.x {

    final LoginClickListener parent;

	PhoneLoginErrorListener(LoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(com.a.a.ad error) {
        ErrorHandler.showErrorToast(parent.activity, error);
        parent.activity.dismissLoading();
        parent.loginButton.setEnabled(true);
    }
}
