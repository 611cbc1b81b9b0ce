package com.bravolor.student.login;

import com.a.a.ad;
import com.a.a.x;
import com.bravolor.student.common.ErrorHandler;

/**
 * Shows the error toast first, then hides the loading dialog.
 */
class ResetErrorListener implements x {
    final ResetSubmitListener submitListener;

    ResetErrorListener(ResetSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void a(ad error) {
        // 显示错误提示
        ErrorHandler.showErrorToast(submitListener.activity, error);
        submitListener.activity.hideLoading();
    }
}
