/*
 * Handles a successful student-number login. It parses the JSON response with Gson, saves the
 * token and user id to preferences, notifies MainApplication and opens the main screen before
 * finishing LoginActivity. Unlike the phone path, it does not call initPush.
 */
package com.bravolor.student.login;

import android.util.Log;

import com.google.gson.Gson;
import com.bravolor.student.MainApplication;
import com.bravolor.student.model.LoginResult;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.util.PreferenceUtil;

class StudentLoginSuccessListener implements com.android.volley.Response.Listener<String> {
	final LoginClickListener parent;

	StudentLoginSuccessListener(LoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(String result) {
		parent.activity.hideLoading();
		LoginResult.Root root = new Gson().fromJson(result, LoginResult.Root.class);
		PreferenceUtil.put(parent.activity, "token", root.getData().getToken());
	    PreferenceUtil.put(parent.activity, "id", root.getData().getUser().getId());
		MainApplication.getInstance().onLoginSuccess();
		Navigator.openMain(parent.activity);
		parent.activity.finish();
		Log.e("========", "onResponse");
	}

}
