/*
 * Handles a failed send-code request. It shows the Volley error as a toast on the owning
 * ResetSendCodeListener's activity and hides its loading message, and changes nothing else on the
 * screen.
 */
package com.bravolor.student.login;

import com.bravolor.student.common.ErrorHandler;

class ResetSendCodeErrorListener implements com.android.volley.Response.ErrorListener {

    final ResetSendCodeListener sendCodeListener;

    ResetSendCodeErrorListener(ResetSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        ErrorHandler.showErrorToast(sendCodeListener.activity, error);
        sendCodeListener.activity.hideLoading();
    }
}
