/*
 * Registration screen that binds a student by phone, name, SMS code and password. initViews finds
 * the views and wires the listeners, which read the package-private fields and call back into
 * validatePhone and validateRegister. Sending a code goes through RegisterSendCodeListener, whose
 * success handler starts countDownTimer; submitting goes through RegisterSubmitListener, whose
 * success handler stores the session and opens the main screen. The timer is cancelled in
 * onDestroy.
 */
package com.bravolor.student.login;

import android.os.Bundle;
import android.os.CountDownTimer;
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
 注册界面
 */
public class RegisterActivity extends BaseActivity {
    EditText phoneInput;
    EditText nameInput;
    EditText codeInput;
    EditText passwordInput;
    private Button submitButton;
    TextView sendCodeView;
    ImageView clearPhoneView;
    /**
     * Built in onCreate, but started only by RegisterSendCodeSuccessListener once a code request
     * succeeds.
     */
    CountDownTimer countDownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Created after initViews because it is given sendCodeView, which is null before that
        // call.
        countDownTimer = new VerifyCodeTimer(60000, 1000,sendCodeView,this);
    }

    @Override
    protected void onDestroy() {
        // A countdown still running stops with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
    private void initViews() {
        // On the shared title bar the right button is hidden and the back button is shown;
        // CloseRegisterListener handles back.
        findViewById(R.id.right_button).setVisibility(View.GONE);
        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        ImageView backView = (ImageView) findViewById(R.id.left_button);
        backView.setVisibility(View.VISIBLE);
        title.setText("绑定学员");

        phoneInput = (EditText) findViewById(R.id.register_phone_input);
        nameInput = (EditText) findViewById(R.id.name_input);
        codeInput = (EditText) findViewById(R.id.register_code_input);
        passwordInput = (EditText) findViewById(R.id.register_password_input);
        submitButton = (Button) findViewById(R.id.register_button);
        sendCodeView = (TextView) findViewById(R.id.register_send_code);
        clearPhoneView = (ImageView) findViewById(R.id.register_clear_phone_icon);
        ImageView clearNameView = (ImageView) findViewById(R.id.register_clear_name_icon);
        ImageView clearPasswordView = (ImageView) findViewById(R.id.register_clear_password_icon);
//view监控文字输入
        phoneInput.addTextChangedListener(new RegisterClearIconWatcher(this));
        nameInput.addTextChangedListener(new ClearIconTextWatcher(this,clearNameView));
        passwordInput.addTextChangedListener(new ClearIconTextWatcher(this,clearPasswordView));

        clearNameView.setOnClickListener(new RegisterClearNameListener(this));
        clearPasswordView.setOnClickListener(new ClearRegisterPasswordListener(this));

        backView.setOnClickListener(new CloseRegisterListener(this));
        clearPhoneView.setOnClickListener(new RegisterClearPhoneListener(this));

        submitButton.setOnClickListener(new RegisterSubmitListener(this));

        sendCodeView.setOnClickListener(new RegisterSendCodeListener(this));
    }
    /**
     * 检查注册数据
     * @return true 数据正确
     */
    final boolean validateRegister() {
        // Checks run in the order phone, name, code, password and stop at the first failure with
        // one toast. Code and password each need at least 6 characters after trimming: a code of
        // "12345" fails as too short, while "123456" passes.
        if (!validatePhone()){
            return false;
        }

        String name = ((EditText) findViewById(R.id.name_input)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showToast(RegisterActivity.this, getResources().getString(R.string.login_name_empty));
            return false;
        }

        String code = ((EditText) findViewById(R.id.register_code_input)).getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showToast(RegisterActivity.this, getResources().getString(R.string.login_code_empty));
            return false;
        } else if (code.length() < 6) {
            CommonUtils.showToast(RegisterActivity.this, getResources().getString(R.string.login_code_short));
            return false;
        }

        String password = ((EditText) findViewById(R.id.register_password_input)).getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            CommonUtils.showToast(RegisterActivity.this, getResources().getString(R.string.login_password_empty));
            return false;
        } else if (password.length() < 6) {
            CommonUtils.showToast(RegisterActivity.this, getResources().getString(R.string.login_password_short));
            return false;
        }
        return true;
    }
    /**
     * 检查手机格式是否正确
     * @return true 手机输入正确
     */
    final boolean validatePhone() {
        // Shared by validateRegister and RegisterSendCodeListener. It trims the input, then
        // requires a non-empty value of at least 11 characters and shows its own toast on each
        // failure.
        String phone = ((EditText) findViewById(R.id.register_phone_input)).getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(RegisterActivity.this, getResources().getString(R.string.login_phone_empty));
            return false;
        } else if (phone.length() < 11) {
            CommonUtils.showToast(RegisterActivity.this, getResources().getString(R.string.login_phone_short));
            return false;
        }
        return true;
    }
}
