/*
 * Handles a click on the delete button by filling a DeleteWrongBean with the activity's current
 * class, assignment order, question id and question index. It wraps the bean in a delete request
 * and asks for confirmation. The request is built before the dialog opens but is queued only by
 * DeleteConfirmListener; cancelling just closes the dialog. DeleteSuccessCallback and
 * DeleteErrorCallback handle the outcome and reach the activity through this listener's activity
 * field.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

import com.bravolor.student.common.ApiClient;
import com.bravolor.student.common.ApiRequest;
import com.bravolor.student.model.DeleteWrongBean;
import com.bravolor.student.views.ConfirmDialog;
import com.bravolor.student.views.DialogType;

class DeleteQuestionClickListener implements View.OnClickListener {
    final DoHomeWorkActivity activity;

    DeleteQuestionClickListener(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeleteWrongBean bean = new DeleteWrongBean();
        bean.setClass_id(activity.homeWorkInfo.getClassid());
        bean.setAssignment_order(activity.homeWorkInfo.getAssignmenOrder());
        bean.setQuestion_id(activity.questionId);
        bean.setQuestion_index(activity.questionIndex);
        ApiRequest request = ApiClient.getInstance().deleteWrongQuestion(new DeleteSuccessCallback(this),
                new DeleteErrorCallback(this), bean);

        ConfirmDialog deleteConfirmDialog = new ConfirmDialog(activity, DialogType.Confirm);
        deleteConfirmDialog.setMessage("确定要删除该题吗?");
        deleteConfirmDialog.setPositiveButton("确定", new DeleteConfirmListener(this, request));

        deleteConfirmDialog.setNegativeButton("取消", new CancelDialogListener(this));
        deleteConfirmDialog.show();
    }
}
