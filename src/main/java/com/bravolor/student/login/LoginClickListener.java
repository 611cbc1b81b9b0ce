/*
 * Submits a login when the button is clicked, choosing phone login when loginType is 0 and
 * student-number login when it is 1. It validates through the activity, disables the button, saves
 * the typed identifiers to preferences, queues an ApiClient request and shows a loading message.
 * The outcome arrives through the four success and error listeners, each of which holds this
 * object as parent and reads its activity and loginButton fields. The error listeners re-enable
 * the button, and the success listeners finish the activity.
 */
package com.bravolor.student.login;

import android.widget.Button;
import android.widget.EditText;

import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.LoginPhoneBean;
import com.bravolor.student.model.LoginStudentNoBean;
import com.bravolor.student.util.PreferenceUtil;

class LoginClickListener implements android.view.View.OnClickListener {

    final LoginActivity activity;
    final Button loginButton;
    final EditText phonePasswordInput;
    final EditText studentPasswordInput;

	LoginClickListener(LoginActivity activity, Button loginButton,
			EditText phonePasswordInput, EditText studentPasswordInput) {
		this.activity = activity;
		this.loginButton = loginButton;
		this.phonePasswordInput = phonePasswordInput;
		this.studentPasswordInput = studentPasswordInput;
	}

    @Override
    public void onClick(android.view.View v) {
        if (activity.validateLogin()) {
            // The button is disabled before the request is queued, so repeated taps cannot send
            // duplicate requests. Only the error listeners turn it back on.
            loginButton.setEnabled(false);
            
            if (activity.loginType == 0) {
            	LoginPhoneBean loginPhoneBean = new LoginPhoneBean();
            	loginPhoneBean.setPhone(activity.phoneInput.getText().toString());
            	loginPhoneBean.setFullname(activity.nameInput.getText().toString());
            	// The password is read from the field passed in as phonePasswordInput, not from
            	// activity.phoneInput.
            	loginPhoneBean.setPassword(phonePasswordInput.getText().toString());
            	// These values are saved before the request returns, so they persist even when the
            	// login fails.
            	PreferenceUtil.put(activity, "phone", activity.phoneInput.getText().toString());
            	PreferenceUtil.put(activity, "user", activity.nameInput.getText().toString());
				ApiClient
						.getInstance()
						.loginByPhone(new PhoneLoginSuccessListener(this), new PhoneLoginErrorListener(this),loginPhoneBean)
						.addToRequestQueue();
				activity.showLoading("正在登陆...");
            } else if (activity.loginType == 1) {
            	LoginStudentNoBean loginStudentNoBean = new LoginStudentNoBean();
            	loginStudentNoBean.setStudent_no(activity.cardInput.getText().toString());
            	loginStudentNoBean.setPassword(studentPasswordInput.getText().toString());
				PreferenceUtil.put(activity, "cardnum", activity.cardInput
						.getText().toString());
				ApiClient
						.getInstance()
						.loginByStudentNo(new StudentLoginSuccessListener(this), new StudentLoginErrorListener(this), loginStudentNoBean)
						.addToRequestQueue();
				activity.showLoading("正在登陆...");
			}
		}
	}

}
