/*
 * Reports a failed class-detail request with a toast and removes the loading view that
 * LessonDetail.loadData showed.
 */
package com.bravolor.student.homework.detail;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.bravolor.student.common.ErrorHandler;

/**
 * 课程失败的回调
 */
class LessonDetailErrorListener implements Response.ErrorListener {
    final LessonDetail activity;

    LessonDetailErrorListener(LessonDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ErrorHandler.showErrorToast(activity, volleyError);
        activity.hideLoading();
    }
}
