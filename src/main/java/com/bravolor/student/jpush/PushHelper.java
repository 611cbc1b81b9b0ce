/*
 * Both methods build the same body, whose alias is the stored "id" preference as text, and queue
 * the request through ApiClient. Binding ignores the reply, while unbinding passes the caller's
 * listeners on.
 */
package com.bravolor.student.jpush;

import android.content.Context;

import com.android.volley.Response;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.JPushBean;
import com.bravolor.student.util.PreferenceUtil;

/**
 * Registers the logged-in student's id as the device's push alias with the backend, and drops it.
 */
public class PushHelper {

    public static void bindAlias(Context context) {
        ApiClient.getInstance().registerJPush(null, null, aliasOf(context)).addToRequestQueue();
    }

    public static void unbindAlias(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        ApiClient.getInstance().unregisterJPush(listener, errorListener, aliasOf(context)).addToRequestQueue();
    }

    private static JPushBean aliasOf(Context context) {
        JPushBean bean = new JPushBean();
        // With no stored id the default -1 is used, so the alias becomes "-1".
        bean.setAlias(String.valueOf(PreferenceUtil.get(context, "id", -1)));
        return bean;
    }
}
