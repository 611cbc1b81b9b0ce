/*
 * Submit handler for registration: when validateRegister passes, it copies the four fields into a
 * RegisterBean and sends it through ApiClient.signUp, and RegisterSuccessListener or
 * RegisterErrorListener handles the reply.
 */
package com.bravolor.student.login;

import android.view.View;

import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.RegisterBean;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // On failure, validateRegister has already shown its toast, so nothing more happens.
        if (activity.validateRegister()) {
            RegisterBean bean = new RegisterBean();
            bean.setPhone(activity.phoneInput.getText().toString());
            bean.setFullname(activity.nameInput.getText().toString());
            bean.setCode(activity.codeInput.getText().toString());
            bean.setPassword(activity.passwordInput.getText().toString());
            ApiClient.getInstance().signUp(new RegisterSuccessListener(this), new RegisterErrorListener(this),bean).addToRequestQueue();
            // Either reply listener hides this loading indicator.
            activity.showLoading("正在绑定...");
        }
    }
}
