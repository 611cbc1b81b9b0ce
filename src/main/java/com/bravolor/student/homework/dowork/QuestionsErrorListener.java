/*
 * Handles a failed question request. It hides the loading indicator, shows the error toast, then
 * opens a confirm dialog whose retry button hands the stored request to ReloadDialogClickListener.
 */
package com.bravolor.student.homework.dowork;

import com.bravolor.student.common.ApiRequest;
import com.bravolor.student.common.ErrorHandler;
import com.bravolor.student.views.ConfirmDialog;
import com.bravolor.student.views.DialogType;

/**
 * 题目加载失败：提示，可以重新发送同一个请求。
 */
class QuestionsErrorListener implements com.android.volley.Response.ErrorListener {
    final DoHomeWorkActivity activity;
    /**
     * Set by loadQuestions after construction and before the request is queued, so it is in place
     * when an error arrives.
     */
    ApiRequest request;

    QuestionsErrorListener(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideLoading();
        ErrorHandler.showErrorToast(activity, error);
        ConfirmDialog dialog = new ConfirmDialog(activity, DialogType.Confirm);
        dialog.setMessage("题目加载失败，是否重新加载?");
        dialog.setPositiveButton("重新加载", new ReloadDialogClickListener(activity, request));
        dialog.setNegativeButton("取消", new DismissDialogClickListener(activity));
        dialog.show();
    }
}
