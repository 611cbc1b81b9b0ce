package com.bravolor.student.common;

import android.util.Log;

import com.a.a.ad;
import com.a.a.x;

class LoggingErrorListener implements x {

    final ApiClient apiClient;
    final String url;
    final String requestBody;
    final x listener;

    LoggingErrorListener(ApiClient apiClient,
                        String url,
                        String requestBody,
                        x listener) {
        this.apiClient = apiClient;
        this.url = url;
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public void a(ad error) {
        Log.e("API Response", "url :\n"+url+"\nrequestBody :\n"+requestBody+"\nresponse :\n"+error);
        if (listener != null) {
            listener.a(error);
        }
    }
}
