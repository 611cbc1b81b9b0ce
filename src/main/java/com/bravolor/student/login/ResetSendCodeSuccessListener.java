/*
 * Success callback for the reset code request: it hides loading, greys the send-code view, swaps
 * its background to the counting drawable, starts the activity's countdown timer and shows a
 * confirmation toast.
 */
package com.bravolor.student.login;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.bravolor.student.R;

class ResetSendCodeSuccessListener implements Response.Listener<String> {
    final ResetSendCodeListener sendCodeListener;

    ResetSendCodeSuccessListener(ResetSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public void onResponse(String s) {
        sendCodeListener.activity.hideLoading();
        sendCodeListener.activity.sendCodeView.setTextColor(sendCodeListener.activity.getResources().getColor(R.color.gray));
        sendCodeListener.activity.sendCodeView.setBackgroundDrawable(sendCodeListener.activity.getResources().getDrawable(R.drawable.code_background_counting));
        // The timer is created in ResetPasswordActivity.onCreate, and this is the only place it is
        // started.
        sendCodeListener.activity.countDownTimer.start();
        Toast.makeText(sendCodeListener.activity, "验证码申请已发送", Toast.LENGTH_SHORT).show();
        Log.e("======", "onResponse: " + s );
    }
}
