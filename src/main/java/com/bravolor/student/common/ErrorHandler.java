/*
 * Turns a Volley failure into a JSON string shaped like ErrorResult, holding a numeric code and a
 * user-facing description, and can show that description as a toast. Timeouts map to 10002,
 * connection failures to 10003, 5xx responses to 10001 and anything unrecognized to 10004. A 4xx
 * response whose body already parses as an ErrorResult with an error is passed through unchanged,
 * and a 401 also sends the user to the login screen and finishes the current activity.
 */
package com.bravolor.student.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.model.ErrorResult;

import java.io.UnsupportedEncodingException;

public class ErrorHandler {

    /**
     * The branch order matters: a timeout is checked before the server and connection cases, and
     * anything that matches none of them falls through to code 10004.
     */
    public static String getErrorMessage(Object object,Context context){
        com.bravolor.student.model.Error error = new com.bravolor.student.model.Error();
        ErrorResult errorResult = new ErrorResult();
        String errorMessage = null;
        if (object instanceof TimeoutError) {
            error.setCode(10002);
            error.setDescription("请求超时");
            errorResult.setError(error);
            errorMessage = new Gson().toJson(errorResult);
        } else if (isServerError(object)) {
            errorMessage = getHttpErrorJson(object,context);
        } else if (isConnectionError(object)) {
            error.setCode(10003);
            error.setDescription("没有网络，请检查网络连接");
            errorResult.setError(error);
            errorMessage = new Gson().toJson(errorResult);
        }else {
            error.setCode(10004);
            error.setDescription("服务器异常,请稍后重试");
            errorResult.setError(error);
            errorMessage = new Gson().toJson(errorResult);
        }
        return errorMessage;
    }

    /**
     * Parsing the string straight back is safe for the toast because every path in getErrorMessage
     * yields either a built ErrorResult or a body already checked to contain an error.
     */
    public static void showErrorToast(Context context, VolleyError error) {
        Log.e("========","showErrorMessage: "+error);
        String errorMessage = getErrorMessage(error,context);
        ErrorResult errorResult = new Gson().fromJson(errorMessage,ErrorResult.class);
        Toast.makeText(context, errorResult.getError().getDescription(), Toast.LENGTH_SHORT).show();
    }

    /**
     * NoConnectionError is a kind of NetworkError in Volley, so both test as connection failures
     * here.
     */
    private static boolean isConnectionError(Object object) {
        return object instanceof NetworkError || object instanceof NoConnectionError;
    }

    /**
     * The status code chooses the result: no response gives 10004, 500 and up give 10001, 400 to
     * 499 may pass the server's body through, and anything lower, such as 302, gives 10004.
     */
    private static String getHttpErrorJson(Object object, Context context) {
        NetworkResponse responseObject = ((VolleyError) object).networkResponse;
        com.bravolor.student.model.Error error = new com.bravolor.student.model.Error();
        ErrorResult errorResult = new ErrorResult();

        if (responseObject == null) {
            error.setCode(10004);
            error.setDescription("服务器异常,请稍后重试");
            errorResult.setError(error);
            return new Gson().toJson(errorResult);
        } else if (responseObject.statusCode >= 500){
            error.setCode(10001);
            error.setDescription("服务器内部错误");
            errorResult.setError(error);
            return new Gson().toJson(errorResult);
        }else if (responseObject.statusCode >= 400 && responseObject.statusCode < 500) {
            // Both casts require an Activity context; any other Context type throws
            // ClassCastException here. Navigation happens before the body is read, so a message is
            // still returned and shown after the activity finishes.
            if (responseObject.statusCode == 401) {
                Navigator.openLogin((Activity) context);
                ((Activity) context).finish();
            }
            try {
                // Only a body that reads as an ErrorResult with an error is passed on; any other
                // body (HTML, plain text, empty) gets the message below.
                String body = new String(responseObject.data, "UTF-8");
                ErrorResult bodyResult = new Gson().fromJson(body, ErrorResult.class);
                if (bodyResult != null && bodyResult.getError() != null) {
                    return body;
                }
            } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                e.printStackTrace();
            }
            error.setCode(10004);
            error.setDescription("服务器异常,请稍后重试");
            errorResult.setError(error);
            return new Gson().toJson(errorResult);
        }else {
            error.setCode(10004);
            error.setDescription("服务器异常,请稍后重试");
            errorResult.setError(error);
            return new Gson().toJson(errorResult);
        }
    }

    /**
     * AuthFailureError is grouped with ServerError so that 401 and 403 responses reach the
     * status-code handling and its login redirect.
     */
    private static boolean isServerError(Object object) {
        return object instanceof ServerError || object instanceof AuthFailureError;
    }
}
