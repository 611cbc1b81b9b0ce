/*
 * Handles a successful phone login. It parses the response JSON with Gson into LoginResult.Root
 * and stores the token and user id in preferences. It then calls MainApplication.onLoginSuccess,
 * starts push setup and opens the main screen before finishing LoginActivity.
 */
package com.bravolor.student.login;

import android.util.Log;

import com.google.gson.Gson;
import com.bravolor.student.MainApplication;
import com.bravolor.student.model.LoginResult;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.util.PreferenceUtil;

class PhoneLoginSuccessListener implements com.android.volley.Response.Listener<String> {

    final LoginClickListener parent;
    
	PhoneLoginSuccessListener(LoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(String result) {
		parent.activity.hideLoading();
		LoginResult.Root root=new Gson().fromJson(result,LoginResult.Root.class);
	    Log.e("token", "onResponse: token received");
	    // LogoAnimationListener checks this stored token to skip login on the next launch.
	    PreferenceUtil.put(parent.activity, "token", root.getData().getToken());
	    PreferenceUtil.put(parent.activity, "id", root.getData().getUser().getId());
		MainApplication.getInstance().onLoginSuccess();
		parent.activity.initPush();
		Navigator.openMain(parent.activity);
		parent.activity.finish();
	}

}
