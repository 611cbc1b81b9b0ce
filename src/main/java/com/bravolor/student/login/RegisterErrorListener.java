package com.bravolor.student.login;

import com.a.a.ad;
import com.a.a.x;
import com.bravolor.student.common.ErrorHandler;

/**
 * Shows the error from the sign-up request and hides the loading dialog.
 */
class RegisterErrorListener implements x {
    final RegisterSubmitListener submitListener;

    RegisterErrorListener(RegisterSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void a(ad error) {
        ErrorHandler.showErrorToast(submitListener.activity, error);
        submitListener.activity.hideLoading();
    }
}
