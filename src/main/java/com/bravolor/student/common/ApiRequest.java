package com.bravolor.student.common;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bravolor.student.MainApplication;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * An API request to the backend, sending the shared headers and a JSON body.
 * @see #addToRequestQueue()
 */
public class ApiRequest extends Request<String> {
    private String tag;

    private Response.Listener<String> listener;
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");
    /**
     * Shared by every request. getHeaders() hands out this map itself, so putHeader() changes the
     * headers of every request sent afterwards, including ones already built.
     */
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
    public ApiRequest(int method, String url, String body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // 90 * 100 = 9000 ms for the first attempt, one retry, backoff multiplier 1. Volley adds
        // timeout × multiplier for the retry, giving 18000 ms, so a call can run about 27 s before
        // the error listener fires.
        setRetryPolicy(new DefaultRetryPolicy(90 * 100, 1, 1));
        this.listener = listener;
        this.body = body;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response parsed;
        try {
            // Decodes the body with the charset named in the response headers. The parsed cache
            // headers let Volley's cache follow the server's caching rules.
            parsed = Response.success(new String(response.data, HttpHeaderParser.parseCharset(response.headers)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException uee) {
            parsed = Response.error(new ParseError(uee));
        }
        return parsed;
    }

    @Override
    public Map<String, String> getHeaders() {
        return HEADERS;
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body, which every GET in ApiClient passes, means no body is sent.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    /**
     * Returns the URL with the added query string parameters.
     * @see #addToRequestQueue()
     */
    @Override
    public String getUrl() {
        // With params null the URL passes through unchanged. ApiClient writes its query strings
        // straight into the url instead.
        return params == null ? super.getUrl() : super.getUrl() + "?" + params.toString();
    }


    /**
     * Adds the request to the global request queue with no tag.
     * This should be the final function call of a request.
     * @return This request.
     * @see #ApiRequest(int, String, String, Response.Listener, Response.ErrorListener)
     * @see #getBodyContentType()
     */
    public ApiRequest addToRequestQueue() {
        MainApplication.getInstance().addToRequestQueue(this, tag);
        return this;
    }

    @Override
    protected void deliverResponse(String response) {
        // Without a listener the response is dropped. Errors still reach the error listener given
        // to super.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

}
