/*
 * Clears the WebView cookie store, then stores the saved login token as a cookie for one URL so
 * that pages loaded there send it.
 */
package com.bravolor.student.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CookieHelper {

    public static void syncCookies(Context context, final String url) {
        try {
            CookieSyncManager.createInstance(context);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            //清除所有cookie.
            cookieManager.removeAllCookie();

            cookieManager.setCookie(url, "path=/; ");

            // A missing token falls back to the empty default, which still stores the cookie
            // token= with no value.
            String cookie = "token=" + PreferenceUtil.get(context, "token", "");
            cookieManager.setCookie(url, cookie);

            CookieSyncManager.getInstance().sync();

        } catch (Exception e) {
            // Any failure is only logged, so the caller cannot tell whether the cookie was set.
            e.printStackTrace();
        }
    }
}
