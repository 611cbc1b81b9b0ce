package com.bravolor.student.homework.dowork;

import com.bravolor.student.common.ErrorHandler;

/**
 * Shows the error and closes the loading dialog so the screen does not stay blocked.
 */
class DeleteErrorCallback implements com.a.a.x {
    final DeleteQuestionClickListener clickListener;

    DeleteErrorCallback(DeleteQuestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(com.a.a.ad error) {
        ErrorHandler.showErrorToast(clickListener.activity, error);
        clickListener.activity.hideLoadingDialog();
    }
}
