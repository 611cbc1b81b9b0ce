/*
 * Send-code handler for the reset screen: if validatePhone passes, it posts a CodeBean with the
 * phone through ApiClient.resetPasswordConfirm. On failure, only validatePhone's own toast
 * appears.
 */
package com.bravolor.student.login;

import android.view.View;

import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.CodeBean;

class ResetSendCodeListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetSendCodeListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validatePhone()) {
            CodeBean bean = new CodeBean();
            bean.setPhone(activity.phoneInput.getText().toString());
            ApiClient.getInstance().resetPasswordConfirm(new ResetSendCodeSuccessListener(this), new ResetSendCodeErrorListener(this),bean).addToRequestQueue();
            // Hidden again by ResetSendCodeSuccessListener or ResetSendCodeErrorListener.
            activity.showLoading("数据加载中...");

        }
    }
}
