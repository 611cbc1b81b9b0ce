package com.bravolor.student.common;

import android.util.Log;

import com.android.volley.Response;

/**
 * Wraps a caller's success listener so that each response's URL, request body and response text
 * are logged at debug level before being forwarded. A null listener means the response is logged
 * and then dropped.
 */
class LoggingResponseListener implements Response.Listener<String> {

    final ApiClient apiClient;
    final String url;
    final String requestBody;
    final Response.Listener listener;

    LoggingResponseListener(ApiClient apiClient,
                            String url,
                            String requestBody,
                            Response.Listener listener) {
        this.apiClient = apiClient;
        this.url = url;
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        Log.d("API Response", "url :\n"+url+"\nrequestBody :\n"+requestBody+"\nresponse :\n"+response);
        if (listener!=null) {
            listener.onResponse(response);
        }
    }
}
