/*
 * Runs the countdown for a verification-code button. While it runs, onTick keeps the button
 * unclickable and shows the whole seconds left. onFinish restores the prompt text, clickability,
 * text color and background. Callers must use the public constructor, because onFinish reads the
 * context it sets.
 */
package com.bravolor.student.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.bravolor.student.R;

/**
 * Verify Code Time Down
 */

public class VerifyCodeTimer extends CountDownTimer{

	private TextView codeButton;
	private Context context;
	
	private VerifyCodeTimer(long millisInFuture, long countDownInterval,TextView button){
		super(millisInFuture, countDownInterval);
		this.codeButton=button;	
	}
	public VerifyCodeTimer(long millisInFuture, long countDownInterval,TextView button,Context context){
		this(millisInFuture,countDownInterval,button);
		this.context=context;
	}
	
	@Override
	public void onFinish() {
		codeButton.setText("获取验证码");
        codeButton.setClickable(true);
        codeButton.setTextColor(context.getResources().getColor(R.color.bluecolor));
        codeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.code_background));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		codeButton.setClickable(false);
		// Integer division truncates, so 59800 ms left shows as 59.
		codeButton.setText(millisUntilFinished/1000+"s后重试");
	}

}
