/*
 * Shows a web page inside the app: it reads the url and title extras, copies cookies for that URL
 * into the web view before loading, and shows the title in the toolbar next to a back button.
 */
package com.bravolor.student.homework.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.util.CookieHelper;
import com.bravolor.student.views.CustomWebView;

public class WebActivity extends BaseActivity{

    private CustomWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWebView();
    }

    private void setupWebView() {

        String webUrl = getIntent().getExtras().getString("url");
        String title = getIntent().getExtras().getString("title");

        webView = (CustomWebView) findViewById(R.id.custom_webview);

        // Cookies are synced before loadUrl, so the first request already carries them.
        CookieHelper.syncCookies(this, webUrl);

        webView.setWebViewClient(new WebActivityClient(this));

        webView.loadUrl(webUrl);

        findViewById(R.id.normal_toolbar_back).setVisibility(View.VISIBLE);
        findViewById(R.id.normal_toolbar_close).setVisibility(View.GONE);

        TextView tv_title = (TextView) findViewById(R.id.normal_toolbar_title);
        tv_title.setVisibility(View.VISIBLE);
        // A missing title extra gives an empty title.
        tv_title.setText(title == null ? "" : title);

    }

    public void onback(View view) {
        finish();
    }

}
