/*
 * Login screen with two modes selected by loginType: phone, name and password, or card number and
 * student password. onCreate tints the system bars, finds the views and attaches listeners in
 * initViews, then prefills the current mode's fields from preferences through loadSavedInput. The
 * tab listeners change loginType and swap the visible layout, and validateLogin reads loginType to
 * decide which fields to check. isLoggedIn gives other screens a static check for a stored token.
 */
package com.bravolor.student.login;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.jpush.PushHelper;
import com.bravolor.student.util.CommonUtils;
import com.bravolor.student.util.PreferenceUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * Package-private so other classes in this package can reach them; all four stay null until
     * initViews assigns them.
     */
    EditText phoneInput;
    EditText nameInput;
    EditText cardInput;
    EditText passwordInput;
    // 0 = 手机号登录, 1 = 卡号登录
    int loginType = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    /**
     * Besides tinting, this override locks the screen to portrait. color is a color resource id
     * given to SystemBarTintManager for the status bar tint; navigation bar tinting is switched on
     * too, but no color is set for it here.
     */
    @Override
    public void setStatusBarColor(int color) {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The translucent status flag exists only from API 19, which is why the call is guarded
        // and the helper is marked with TargetApi(KITKAT).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);
    }


    //透明状态栏
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        // getAttributes returns the window's params; the flag bit is set or cleared on them, and
        // the change only takes effect when setAttributes writes them back at the end.
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Masking with ~bits clears only the translucent-status bit and keeps every other
            // window flag.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    @Override
    protected boolean showTitleBar() {
        return false;
    }

    /**
     * initViews must run before loadSavedInput, which writes into phoneInput, nameInput or
     * cardInput and would hit null fields otherwise. loginType is still 0 here, so the phone form
     * is the one prefilled on first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.login_status_bar);
        initViews();
        loadSavedInput(loginType);
    }
    /**
     * Any non-empty value stored under "token" counts as logged in; RegisterSuccessListener and
     * ResetSuccessListener write that key, so this turns true after either succeeds.
     */
    public static boolean isLoggedIn(Context context) {
        Object token = PreferenceUtil.get(context, "token", "");
        return !token.equals("");
    }
    /**
     * Mode 0 reads "phone" and "user", the keys the register and reset success listeners write;
     * mode 1 reads "cardnum"; any other value changes nothing. setText replaces what is typed, so
     * a tab switch discards edits.
     */
    void loadSavedInput(int loginType) {
        if (loginType == 0) {
            String phone = PreferenceUtil.get(LoginActivity.this, "phone", "").toString();
            String name = PreferenceUtil.get(LoginActivity.this, "user", "").toString();
            phoneInput.setText(phone);
            nameInput.setText(name);
        } else if (loginType == 1) {
            String cardNum = PreferenceUtil.get(LoginActivity.this, "cardnum", "").toString();
            cardInput.setText(cardNum);
        }
    }
    /**
     * EditText fields are kept in members for later reads, while icons, layouts and tabs live only
     * inside the listeners that receive them. Each text field gets a watcher bound to its own
     * clear icon, and each icon gets a click listener.
     */
    private void initViews() {
        CheckedTextView phoneTab = (CheckedTextView) findViewById(R.id.tab_phone);
        CheckedTextView studentTab = (CheckedTextView) findViewById(R.id.tab_student);
        RelativeLayout phoneLayout = (RelativeLayout) findViewById(R.id.phone_login_layout);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        nameInput = (EditText) findViewById(R.id.user_name);
        passwordInput = (EditText) findViewById(R.id.password_input);
        EditText passwordText = (EditText) findViewById(R.id.password_input);
        ImageView clearPhoneIcon = (ImageView) findViewById(R.id.clear_phone_icon);
        ImageView clearNameIcon = (ImageView) findViewById(R.id.clear_name_icon);
        ImageView clearPasswordIcon = (ImageView) findViewById(R.id.clear_password_icon);
        ImageView clearStudentPasswordIcon = (ImageView) findViewById(R.id.clear_student_password_icon);

        RelativeLayout studentLayout = (RelativeLayout) findViewById(R.id.student_login_layout);

        cardInput = (EditText) findViewById(R.id.card_input);
        EditText studentPasswordInput = (EditText) findViewById(R.id.student_password_input);

        ImageView clearCardIcon = (ImageView) findViewById(R.id.clear_card_icon);

        Button loginButton = (Button) findViewById(R.id.login_button);
        TextView registerLink = (TextView) findViewById(R.id.register_link);
        TextView forgotLink = (TextView) findViewById(R.id.forgot_link);

        phoneTab.setOnClickListener(new LoginTabListener(this,phoneLayout,studentLayout,phoneTab,studentTab));
        studentTab.setOnClickListener(new SwitchLoginModeListener(this,phoneLayout, studentLayout, phoneTab,studentTab));
//view监控文字输入
        phoneInput.addTextChangedListener(new ClearIconTextWatcher(this,clearPhoneIcon));
        nameInput.addTextChangedListener(new ClearIconTextWatcher(this, clearNameIcon));
        passwordInput.addTextChangedListener(new ClearIconTextWatcher(this, clearPasswordIcon));
        studentPasswordInput.addTextChangedListener(new ClearIconTextWatcher(this, clearStudentPasswordIcon));
        cardInput.addTextChangedListener(new ClearIconTextWatcher(this, clearCardIcon));

        // The login listener receives both password fields, one per mode, together with the
        // button.
        loginButton.setOnClickListener(new LoginClickListener(this, loginButton, passwordText, studentPasswordInput));
        clearPhoneIcon.setOnClickListener(new ClearPhoneFieldListener(this));
        clearNameIcon.setOnClickListener(new ClearUsernameListener(this));
        clearPasswordIcon.setOnClickListener(new ClearPasswordListener(this));
        clearStudentPasswordIcon.setOnClickListener(new ClearTextListener(this, studentPasswordInput));
        clearCardIcon.setOnClickListener(new ClearCardNumListener(this));

        registerLink.setOnClickListener(new OpenRegisterListener(this));
        forgotLink.setOnClickListener(new OpenForgotPasswordListener(this));
    }
    /**
     * 检查手机格式是否正确
     * @return true 手机输入正确
     */
    private boolean validatePhone() {
        // Input is trimmed first, so spaces count toward neither emptiness nor length. Only a
        // minimum of 11 characters is enforced: "1380013" (7 characters) fails as too short, while
        // a 12-character value passes.
        String phone = ((EditText) findViewById(R.id.phone_input)).getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(LoginActivity.this, getResources().getString(R.string.login_phone_empty));
            return false;
        } else if (phone.length() < 11) {
            CommonUtils.showToast(LoginActivity.this, getResources().getString(R.string.login_phone_short));
            return false;
        }
        return true;
    }
    /**
     * 检查输入是否正确
     * @return 输入正确
     */
    final boolean validateLogin() {
        // Checks stop at the first failure, each showing a single toast before returning false. A
        // loginType other than 0 or 1 skips every check and returns true.
        if (loginType == 0) {
            if (!validatePhone()) {
                return false;
            }
            String name = ((EditText) findViewById(R.id.user_name)).getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                CommonUtils.showToast(LoginActivity.this, getResources().getString(R.string.login_name_empty));
                return false;
            }
            // The phone-mode password only has to be non-empty after trimming; registration and
            // reset require at least 6 characters instead.
            String password = passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showToast(LoginActivity.this, getResources().getString(R.string.login_password_empty));
                return false;
            }
        } else if (loginType == 1) {
            String cardNum = ((EditText) findViewById(R.id.card_input)).getText().toString().trim();
            if (TextUtils.isEmpty(cardNum)) {
                CommonUtils.showToast(LoginActivity.this, getResources().getString(R.string.login_card_empty));
                return false;
            } else if (cardNum.length() < 14) {
                CommonUtils.showToast(LoginActivity.this, getResources().getString(R.string.login_card_short));
                return false;
            }

            String password = ((EditText) findViewById(R.id.student_password_input)).getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showToast(LoginActivity.this, getResources().getString(R.string.login_password_empty));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * 初始化极光推送
     */
    final void initPush() {
        // This is the same alias binding that RegisterSuccessListener and ResetSuccessListener run
        // right after storing the token.
        PushHelper.bindAlias(this);
    }
}
