/*
 * Submit handler for password reset: after validateReset passes, it fills a RegisterBean with the
 * phone, the code, the new password from confirmInput and the name, then posts it through
 * ApiClient.resetPassword.
 */
package com.bravolor.student.login;

import android.view.View;

import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.RegisterBean;

class ResetSubmitListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetSubmitListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateReset()) {
            // RegisterBean is reused for the reset, and the new password goes in its password
            // slot.
            RegisterBean bean = new RegisterBean();
            bean.setPhone(activity.phoneInput.getText().toString());
            bean.setCode(activity.codeInput.getText().toString());
            bean.setPassword(activity.confirmInput.getText().toString());
            bean.setFullname(activity.nameInput.getText().toString());

            ApiClient.getInstance().resetPassword(new ResetSuccessListener(this), new ResetErrorListener(this),bean).addToRequestQueue();
            // Hidden again by ResetSuccessListener or ResetErrorListener.
            activity.showLoading("数据加载中...");
        }
    }
}
