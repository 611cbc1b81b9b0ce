/*
 * Splash screen that switches its window to full screen and fades the logo from 10% to full
 * opacity over 2000 ms; what happens after the fade is left to LogoAnimationListener.
 */
package com.bravolor.student.login;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;

/**
 * 启动页面
 */
public class LogoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startSplashAnimation();

    }
    /**
     * 切换页面动画
     */
    private void startSplashAnimation() {
        // Full screen is set after super.onCreate, on this activity's window, before the fade
        // starts.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageView splashImage = (ImageView) findViewById(R.id.logo);
        AlphaAnimation fade = new AlphaAnimation(0.1f, 1.0f);
        fade.setDuration(2000);
        splashImage.startAnimation(fade);
        fade.setAnimationListener(new LogoAnimationListener(this));
    }
}
