/*
 * Error callback for the password reset request from ResetSubmitListener; after the toast it hides
 * the loading indicator that listener showed.
 */
package com.bravolor.student.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.bravolor.student.common.ErrorHandler;

class ResetErrorListener implements Response.ErrorListener {
    final ResetSubmitListener submitListener;

    ResetErrorListener(ResetSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 显示错误提示
        ErrorHandler.showErrorToast(submitListener.activity, error);
        submitListener.activity.hideLoading();
    }
}
