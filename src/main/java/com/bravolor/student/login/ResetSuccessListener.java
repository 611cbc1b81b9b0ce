/*
 * Success callback for password reset that treats the reply like a login: it parses a
 * LoginResult.Root, saves the token, user id, phone and name to preferences, marks the app as
 * logged in, binds the push alias and opens the main screen.
 */
package com.bravolor.student.login;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.bravolor.student.MainApplication;
import com.bravolor.student.jpush.PushHelper;
import com.bravolor.student.model.LoginResult;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.util.PreferenceUtil;

class ResetSuccessListener implements Response.Listener<String> {
    final ResetSubmitListener submitListener;

    ResetSuccessListener(ResetSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onResponse(String s) {
        // 登录成功保存用户数据
        submitListener.activity.hideLoading();
        Gson gson = new Gson();
        // If the reply is malformed, Gson throws here after loading has already been hidden.
        LoginResult.Root root = gson.fromJson(s, LoginResult.Root.class);
        // The saved token makes LoginActivity.isLoggedIn return true, and "phone" and "user" feed
        // its phone-mode prefill.
        PreferenceUtil.put(submitListener.activity, "token", root.getData().getToken());
        PreferenceUtil.put(submitListener.activity, "id", root.getData().getUser().getId());
        PreferenceUtil.put(submitListener.activity, "phone", submitListener.activity.phoneInput.getText().toString());
        // Stores the value of the nameInput field under the "user" key.
        PreferenceUtil.put(submitListener.activity, "user", submitListener.activity.nameInput.getText().toString());
        // 初始化极光推送
        MainApplication.getInstance().onLoginSuccess();
        PushHelper.bindAlias(submitListener.activity);
        // 登录成功 转向主页面
        Navigator.openMain(submitListener.activity);
        // Closes the reset screen so pressing back on the main screen does not return here.
        submitListener.activity.finish();
    }
}
