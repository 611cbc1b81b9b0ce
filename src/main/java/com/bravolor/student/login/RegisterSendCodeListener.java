/*
 * Click handler for the registration send-code view: once the phone passes validation, it posts a
 * CodeBean holding that phone through ApiClient.confirmSignUp.
 */
package com.bravolor.student.login;

import android.view.View;
import android.widget.Toast;

import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.CodeBean;

class RegisterSendCodeListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSendCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.validatePhone()) {
            // validatePhone has already shown its own toast on this path, so this fixed toast
            // follows it.
            Toast.makeText(activity, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
        } else {
            CodeBean bean = new CodeBean();
            bean.setPhone(activity.phoneInput.getText().toString());
            ApiClient.getInstance().confirmSignUp(new RegisterSendCodeSuccessListener(this), new RegisterSendCodeErrorListener(this),bean).addToRequestQueue();
            // Loading is shown after the request is queued and is hidden by
            // RegisterSendCodeSuccessListener or RegisterSendCodeErrorListener.
            activity.showLoading("数据加载中...");

        }
    }
}
