package com.bravolor.student.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on that tells whether its page has finished loading. A WebViewClient
 * set later replaces the one that tracks it.
 */
public class CustomWebView extends WebView {
    /**
     * False until the first page finishes, and false again while each later page loads.
     */
    private boolean loadStatus;

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset on every start, so a new load or redirect reads as unfinished until
                // onPageFinished.
                loadStatus = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadStatus = true;
            }
        });
    }

    public boolean getLoadStatus() {
        return loadStatus;
    }
}
