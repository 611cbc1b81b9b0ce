/*
 * Error callback for the sign-up request sent by RegisterSubmitListener: it shows the error as a
 * toast through ErrorHandler and hides the loading indicator that listener showed.
 */
package com.bravolor.student.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.bravolor.student.common.ErrorHandler;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterSubmitListener submitListener;

    RegisterErrorListener(RegisterSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.showErrorToast(submitListener.activity, error);
        submitListener.activity.hideLoading();
    }
}
