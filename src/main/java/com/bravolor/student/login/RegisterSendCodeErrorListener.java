/*
 * Error callback for the code request from RegisterSendCodeListener: it shows the Volley error
 * through ErrorHandler and hides the loading indicator. The countdown is not started, so the
 * send-code view keeps its look.
 */
package com.bravolor.student.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.bravolor.student.common.ErrorHandler;

class RegisterSendCodeErrorListener implements Response.ErrorListener {
    final RegisterSendCodeListener sendCodeListener;

    RegisterSendCodeErrorListener(RegisterSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.showErrorToast(sendCodeListener.activity, error);
        sendCodeListener.activity.hideLoading();
    }
}
