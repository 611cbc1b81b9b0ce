/*
 * Success callback for sign-up: it parses the reply as a LoginResult.Root, stores the token, user
 * id, phone and name in preferences, marks the app as logged in and binds the push alias. It then
 * opens the main screen and closes registration.
 */
package com.bravolor.student.login;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.bravolor.student.MainApplication;
import com.bravolor.student.jpush.PushHelper;
import com.bravolor.student.model.LoginResult;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.util.PreferenceUtil;

class RegisterSuccessListener implements Response.Listener<String> {
    final RegisterSubmitListener submitListener;

    RegisterSuccessListener(RegisterSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onResponse(String s) {
        submitListener.activity.hideLoading();
        Gson gson = new Gson();
        // If the JSON is malformed, Gson throws here after loading has already been hidden, and
        // nothing in this method catches it.
        LoginResult.Root root = gson.fromJson(s, LoginResult.Root.class);
        // The stored token is what LoginActivity.isLoggedIn checks later; "phone" and "user" are
        // the keys LoginActivity.loadSavedInput reads to prefill the phone form.
        PreferenceUtil.put(submitListener.activity, "token", root.getData().getToken());
        PreferenceUtil.put(submitListener.activity, "id", root.getData().getUser().getId());
        PreferenceUtil.put(submitListener.activity, "phone", submitListener.activity.phoneInput.getText().toString());
        PreferenceUtil.put(submitListener.activity, "user", submitListener.activity.nameInput.getText().toString());
        MainApplication.getInstance().onLoginSuccess();
        PushHelper.bindAlias(submitListener.activity);
        Toast.makeText(submitListener.activity, "绑定成功", Toast.LENGTH_SHORT).show();
        Navigator.openMain(submitListener.activity);
        // finish closes registration, so pressing back on the main screen does not return here.
        submitListener.activity.finish();
    }
}
