package com.bravolor.student;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bravolor.student.common.ApiRequest;
import com.bravolor.student.homework.dao.HomeworkDaoProvider;
import com.bravolor.student.util.PreferenceUtil;

/**
 * The application: holds the request queue, opens the local homework store and puts the saved
 * token on every request.
 */
public class MainApplication extends Application {

    private static final String TAG = "MainApplication";

    /**
     * This is set in onCreate. Until then getInstance returns null and getContext throws.
     */
    private static MainApplication instance;

    private RequestQueue requestQueue;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before anything else, so code run below can already use
        // getContext().
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
        HomeworkDaoProvider.initDatabase();
        // Called at start-up so a token saved by an earlier login is sent without logging in
        // again.
        onLoginSuccess();
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // A null tag falls back to TAG, so every queued request carries a tag it can be cancelled
        // by.
        request.setTag(tag == null ? TAG : tag);
        requestQueue.add(request);
    }

    /**
     * Sends the saved token with every later request, as the cookie the web pages get too.
     */
    public void onLoginSuccess() {
        ApiRequest.putHeader("Cookie", "token=" + PreferenceUtil.get(this, "token", ""));
    }
}
