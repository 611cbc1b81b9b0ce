package com.bravolor.student.common;

import com.a.a.a.j;
import com.a.a.ae;
import com.a.a.n;
import com.a.a.p;
import com.a.a.r;
import com.a.a.w;
import com.a.a.x;
import com.a.a.y;
import com.bravolor.student.MainApplication;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * An API request to the backend, sending the shared headers and a JSON body.
 * @see #addToRequestQueue()
 */
public class ApiRequest extends r {
    private String tag;

    private y<String> listener;
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");
    private static final Map<String, String> HEADERS = new HashMap<>();
    private final String body;

    private StringBuilder params;

    public static void putHeader(String name, String value) {
        HEADERS.put(name, value);
    }

    /**
     * Constructs a new request with a timeout of 9 seconds and one retry.
     * @param method One of the Method constants.
     * @param url http address to use in this request.
     * @param body body to send with the request.
     * @param listener listener to call with the response.
     * @param errorListener listener to call in cases of errors.
     * @see #addToRequestQueue()
     */
    public ApiRequest(int method, String url, String body, y<String> listener, x errorListener) {
        super(method, url, errorListener);
        a(new com.a.a.f(90 * 100, 1, 1));
        this.listener = listener;
        this.body = body;
    }

    @Override
    protected w<String> a(n response) {
        w parsed;
        try {
            parsed = w.a(new String(response.b, j.a(response.c)), j.a(response));
        } catch (UnsupportedEncodingException uee) {
            parsed = w.a(new p(uee));
        }
        return parsed;
    }

    @Override
    public Map<String, String> i() {
        return HEADERS;
    }

    @Override
    protected void b(Object response) {
        deliverResponse((String)response);
    }

    @Override
    public String p() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] q() {
        try {
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            ae.d("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    /**
     * Returns the URL with the added query string parameters.
     * @see #addToRequestQueue()
     */
    @Override
    public String d() {
        return params == null ? super.d() : super.d() + "?" + params.toString();
    }


    /**
     * Adds the request to the global request queue with no tag.
     * This should be the final function call of a request.
     * @return This request.
     * @see #ApiRequest(int, String, String, y, x)
     * @see #p()
     */
    public ApiRequest addToRequestQueue() {
        MainApplication.getInstance().addToRequestQueue(this, tag);
        return this;
    }

    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.a(response);
        }
    }

}
