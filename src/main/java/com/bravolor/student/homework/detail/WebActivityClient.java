package com.bravolor.student.homework.detail;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the page inside the web screen, with the token cookie set for them too.
 */
class WebActivityClient extends WebViewClient {
    final WebActivity activity;

    WebActivityClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Cookies are synced before the load so the followed link carries the token too. Returning
        // true stops the WebView from handling the link itself.
        com.bravolor.student.util.CookieHelper.syncCookies(activity, url);
        view.loadUrl(url);
        return true;
    }
}
