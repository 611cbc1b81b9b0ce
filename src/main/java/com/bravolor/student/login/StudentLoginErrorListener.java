package com.bravolor.student.login;

import com.bravolor.student.common.ErrorHandler;

class StudentLoginErrorListener implements com.a.a.x {

    final LoginClickListener parent;

	StudentLoginErrorListener(LoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(com.a.a.ad error) {
        ErrorHandler.showErrorToast(parent.activity, error);
        parent.activity.dismissLoading();
        parent.loginButton.setEnabled(true);
    }
}
