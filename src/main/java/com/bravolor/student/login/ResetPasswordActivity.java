/*
 * Password reset screen where the user enters phone, SMS code, new password and name. initViews
 * wires the listeners, which read the package-private fields. ResetSendCodeListener requests a
 * code after validatePhone, and its success handler starts countDownTimer. ResetSubmitListener
 * sends the reset after validateReset, and its success handler stores the returned session and
 * opens the main screen. The timer is created after initViews and cancelled in onDestroy.
 */
package com.bravolor.student.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.util.CommonUtils;

/**
 * 重置密码界面
 */
public class ResetPasswordActivity extends BaseActivity {
    EditText phoneInput;
    EditText codeInput;
    EditText confirmInput;
    EditText nameInput;
    private Button submitButton;
    TextView sendCodeView;
    /**
     * Kept as a field rather than a local like the other icons because ResetPhoneTextWatcher reads
     * it through the activity.
     */
    ImageView clearPhoneView;
    /**
     * Started only by ResetSendCodeSuccessListener after a code request succeeds.
     */
    VerifyCodeTimer countDownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Must follow initViews, which assigns sendCodeView.
        countDownTimer = new VerifyCodeTimer(60000, 1000,sendCodeView,this);


    }

    @Override
    protected void onDestroy() {
        // A countdown still running stops with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
    private void initViews() {
        findViewById(R.id.right_button).setVisibility(View.GONE);
        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        ImageView backView = (ImageView) findViewById(R.id.left_button);
        backView.setVisibility(View.VISIBLE);
        title.setText("忘记密码");

        phoneInput = (EditText) findViewById(R.id.reset_phone_input);
        codeInput = (EditText) findViewById(R.id.reset_code_input);
        confirmInput = (EditText) findViewById(R.id.confirm_input);
        nameInput = (EditText) findViewById(R.id.reset_name_input);
        submitButton = (Button) findViewById(R.id.reset_button);
        sendCodeView = (TextView) findViewById(R.id.reset_send_code);
        clearPhoneView = (ImageView) findViewById(R.id.reset_clear_phone_icon);
        ImageView clearNameView = (ImageView) findViewById(R.id.reset_clear_name_icon);
        ImageView clearConfirmView = (ImageView) findViewById(R.id.clear_confirm_icon);
        backView.setOnClickListener(new ResetBackListener(this));
        //view监控文字输入
        phoneInput.addTextChangedListener(new ResetPhoneTextWatcher(this));
        nameInput.addTextChangedListener(new ClearIconTextWatcher(this,clearNameView));
        confirmInput.addTextChangedListener(new ClearIconTextWatcher(this, clearConfirmView));

        clearNameView.setOnClickListener(new ResetClearNameListener(this));
        clearConfirmView.setOnClickListener(new ResetClearConfirmListener(this));

        clearPhoneView.setOnClickListener(new ResetClearPhoneListener(this));

        submitButton.setOnClickListener(new ResetSubmitListener(this));

        sendCodeView.setOnClickListener(new ResetSendCodeListener(this));
    }
    /**
     * 检查重置密码数据
     * @return true 数据正确
     */
    final boolean validateReset() {
        // Checks run in the order phone, code, new password and stop at the first failure with one
        // toast. The name field is not checked here, although ResetSubmitListener sends it. Code
        // and password both need 6 or more characters after trimming, so a 5-character password
        // fails.
        if (!validatePhone()){
            return false;
        }
        String code = ((EditText) findViewById(R.id.reset_code_input)).getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.login_code_empty));
            return false;
        } else if (code.length() < 6) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.login_code_short));
            return false;
        }

        String password = ((EditText) findViewById(R.id.confirm_input)).getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.login_password_empty));
            return false;
        } else if (password.length() < 6) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.login_password_short));
            return false;
        }
        return true;
    }
    /**
     * 检查手机格式是否正确
     * @return true 手机输入正确
     */
    final boolean validatePhone() {
        // Used by validateReset and ResetSendCodeListener; it trims the input, then requires at
        // least 11 characters and shows its own toast on each failure.
        String phone = ((EditText) findViewById(R.id.reset_phone_input)).getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.login_phone_empty));
            return false;
        } else if (phone.length() < 11) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.login_phone_short));
            return false;
        }
        return true;
    }
}
