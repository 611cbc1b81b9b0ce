/*
 * Volley error callback for the result request. It first hides the activity's loading indicator,
 * then has ErrorHandler show a toast for the VolleyError, so the loading state ends before the
 * message appears.
 */
package com.bravolor.student.homework.answer_sheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravolor.student.common.ErrorHandler;

/**
 * Result error listener.
 */
class ResultErrorListener implements Response.ErrorListener {
    final HomeWorkResultActivity activity;

    /**
     * Constructor.
     */
    ResultErrorListener(HomeWorkResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        ErrorHandler.showErrorToast(activity, error);
    }
}
