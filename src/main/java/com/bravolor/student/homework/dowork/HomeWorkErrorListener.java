/*
 * Handles a failed Volley request for HomeWorkPagerActivity by showing an error toast built from
 * the error, then hiding the loading indicator.
 */
package com.bravolor.student.homework.dowork;

import com.bravolor.student.common.ErrorHandler;

class HomeWorkErrorListener implements com.android.volley.Response.ErrorListener {
    final private HomeWorkPagerActivity activity;

    HomeWorkErrorListener(HomeWorkPagerActivity homeWorkPagerActivity) {
        activity = homeWorkPagerActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        ErrorHandler.showErrorToast(activity, volleyError);
        activity.hideLoading();
    }
}
