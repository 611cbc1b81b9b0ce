/*
 * Positive-button handler of the delete confirmation dialog. It dismisses the dialog, queues the
 * delete request that DeleteQuestionClickListener built beforehand, and shows a loading indicator
 * that the success or error callback later hides.
 */
package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;

import com.bravolor.student.common.ApiRequest;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteQuestionClickListener outer;
    final ApiRequest request;

    DeleteConfirmListener(DeleteQuestionClickListener outer, ApiRequest request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        request.addToRequestQueue();
        outer.activity.showLoading("数据加载中...");
    }
}
