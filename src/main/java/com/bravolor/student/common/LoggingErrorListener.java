/*
 * Wraps a caller's error listener so each failed request's URL, body and VolleyError are written
 * to the error log before the error is forwarded. With a null listener the error is only logged.
 * The ApiClient reference is stored but not read here.
 */
package com.bravolor.student.common;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoggingErrorListener implements Response.ErrorListener {

    final ApiClient apiClient;
    final String url;
    final String requestBody;
    final Response.ErrorListener listener;

    LoggingErrorListener(ApiClient apiClient,
                        String url,
                        String requestBody,
                        Response.ErrorListener listener) {
        this.apiClient = apiClient;
        this.url = url;
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        Log.e("API Response", "url :\n"+url+"\nrequestBody :\n"+requestBody+"\nresponse :\n"+error);
        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }
}
