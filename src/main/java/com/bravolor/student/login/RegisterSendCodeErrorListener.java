package com.bravolor.student.login;

import com.a.a.ad;
import com.a.a.x;
import com.bravolor.student.common.ErrorHandler;

/**
 * Shows the error from the code request and hides the loading dialog. The countdown is not
 * started.
 */
class RegisterSendCodeErrorListener implements x {
    final RegisterSendCodeListener sendCodeListener;

    RegisterSendCodeErrorListener(RegisterSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public void a(ad error) {
        ErrorHandler.showErrorToast(sendCodeListener.activity, error);
        sendCodeListener.activity.hideLoading();
    }
}
