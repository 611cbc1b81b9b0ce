package com.bravolor.student.common;

import android.util.Log;

import com.a.a.y;

class LoggingResponseListener implements y<String> {

    final ApiClient apiClient;
    final String url;
    final String requestBody;
    final y listener;

    LoggingResponseListener(ApiClient apiClient,
                            String url,
                            String requestBody,
                            y listener) {
        this.apiClient = apiClient;
        this.url = url;
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public void a(String response) {
        Log.d("API Response", "url :\n"+url+"\nrequestBody :\n"+requestBody+"\nresponse :\n"+response);
        if (listener!=null) {
            listener.a(response);
        }
    }
}
