/*
 * Volley error listener for the delete-question request. It shows an error toast through
 * ErrorHandler on the activity, then hides the loading indicator that DeleteConfirmListener
 * showed.
 */
package com.bravolor.student.homework.dowork;

import com.bravolor.student.common.ErrorHandler;

class DeleteErrorCallback implements com.android.volley.Response.ErrorListener {
    final DeleteQuestionClickListener clickListener;

    DeleteErrorCallback(DeleteQuestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        ErrorHandler.showErrorToast(clickListener.activity, error);
        clickListener.activity.hideLoading();
    }
}
