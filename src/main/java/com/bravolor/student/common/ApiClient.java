/*
 * Builds ApiRequest objects for each backend endpoint from the mutable baseUrl, with
 * Gson-serialized beans as JSON POST bodies or hand-appended query strings for GETs. Every method
 * only constructs the request, so the caller still has to call addToRequestQueue on the result
 * before anything is sent. Only the two JPush calls go through createRequest, which wraps their
 * listeners so each exchange is logged. The shared instance is created on the first getInstance
 * call, and createUploadManager separately builds the Qiniu uploader for answer photos from
 * uploadHost.
 */
package com.bravolor.student.common;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.bravolor.student.model.CodeBean;
import com.bravolor.student.model.CollectBean;
import com.bravolor.student.model.DeleteWrongBean;
import com.bravolor.student.model.JPushBean;
import com.bravolor.student.model.LoginPhoneBean;
import com.bravolor.student.model.LoginStudentNoBean;
import com.bravolor.student.model.PostHomeWorkBean;
import com.bravolor.student.model.RegisterBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiClient {
    /**
     * Every builder reads this at call time, so reassigning it affects only requests built
     * afterwards, not ones already constructed.
     */
    public static String baseUrl = "https://api.example:8081/api/1";

    /**
     * Host ("host:port") that takes the answer photos' uploads; null keeps Qiniu's own zone.
     */
    public static String uploadHost = null;

    /**
     * Null until the first getInstance call, then reused for every later call.
     */
    protected static ApiClient instance;

    /**
     * The original listeners are wrapped rather than replaced, so callers still get their
     * callbacks, but only after the URL, body and response or error have been logged.
     */
    private ApiRequest createRequest(final int method, final String url, final String requestBody,
                                     final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        Log.d("API Request", "url :\n"+url+"\nrequestBody :\n"+requestBody);

        Response.Listener<String> loggingListener =
                new LoggingResponseListener(this,url,requestBody,listener);
        Response.ErrorListener loggingErrorListener =
                new LoggingErrorListener(this,url,requestBody,errorListener);

        return new ApiRequest(method,url,requestBody,loggingListener,loggingErrorListener);
    }

    /**
     * The check and the assignment are not under a lock; the first call creates the instance and
     * each later call returns that same object.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * Gson turns the bean's fields into the JSON body, and ApiRequest later sends it as UTF-8
     * bytes with the JSON content type.
     */
    public ApiRequest signUp(Response.Listener<String> listener, Response.ErrorListener errorListener, RegisterBean registerBean) {
        String url = String.format("%s/student/sign_up", baseUrl);
        String bodyJson = new Gson().toJson(registerBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    public ApiRequest confirmSignUp(Response.Listener<String> listener, Response.ErrorListener errorListener, CodeBean codeBean) {
        String url = String.format("%s/student/sign_up/confirmation", baseUrl);
        String bodyJson = new Gson().toJson(codeBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    public ApiRequest resetPassword(Response.Listener<String> listener, Response.ErrorListener errorListener, RegisterBean registerBean) {
        String url = String.format("%s/student/password/reset", baseUrl);
        String bodyJson = new Gson().toJson(registerBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    public ApiRequest resetPasswordConfirm(Response.Listener<String> listener, Response.ErrorListener errorListener, CodeBean codeBean) {
        String url = String.format("%s/student/password/reset/confirmation", baseUrl);
        String bodyJson = new Gson().toJson(codeBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    /**
     * This and loginByStudentNo post to the same authenticate endpoint; only the serialized bean
     * differs, so the server tells the two apart by the body's fields.
     */
    public ApiRequest loginByPhone(Response.Listener<String> listener, Response.ErrorListener errorListener, LoginPhoneBean loginPhoneBean) {
        String url = String.format("%s/student/authenticate", baseUrl);
        String bodyJson = new Gson().toJson(loginPhoneBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    public ApiRequest loginByStudentNo(Response.Listener<String> listener, Response.ErrorListener errorListener, LoginStudentNoBean loginStudentNoBean) {
        String url = String.format("%s/student/authenticate", baseUrl);
        String bodyJson = new Gson().toJson(loginStudentNoBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    /**
     * Unlike most builders here, both JPush calls use createRequest, so their traffic shows up in
     * the "API Request" and "API Response" logs.
     */
    public ApiRequest registerJPush(Response.Listener<String> listener, Response.ErrorListener errorListener, JPushBean jPushBean) {
        String url = String.format("%s/jpush/regist", baseUrl);
        String bodyJson = new Gson().toJson(jPushBean);
        return createRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    public ApiRequest unregisterJPush(Response.Listener<String> listener, Response.ErrorListener errorListener, JPushBean jPushBean) {
        String url = String.format("%s/jpush/logoff", baseUrl);
        String bodyJson = new Gson().toJson(jPushBean);
        return createRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    /**
     * The uploader for answer photos, pointed at uploadHost when one is set.
     */
    public static UploadManager createUploadManager() {
        // Without a host, the uploader keeps the library's default configuration.
        if (uploadHost == null) {
            return new UploadManager();
        }
        return new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{uploadHost})).useHttps(false).build());
    }

    public ApiRequest getUploadAuthorization(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = String.format("%s/student/assignment/upload_authorization", baseUrl);
        // A null body makes ApiRequest.getBody return null, so the GET carries no payload.
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取作业列表信息
     */

    public ApiRequest getAssignments(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = String.format("%s/student/assignment", baseUrl);
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }


    /**
     * 获取单个班级作业列表
     */
    public ApiRequest getClassAssignments(Response.Listener<String> listener, Response.ErrorListener errorListener, String class_id) {
        String url = String.format("%s/student/assignment/class", baseUrl);
        // class_id is concatenated as it is, without URL encoding; with class_id "12" the URL ends
        // in "/student/assignment/class?class_id=12", and a null id becomes the text "null".
        url += "?class_id="+class_id;
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取作业分析结果
     */

    public ApiRequest getAssignmentAnalysis(Response.Listener<String> listener, Response.ErrorListener errorListener, String assignment_id,String class_id) {
        String url = String.format("%s/student/assignment/analysis", baseUrl);
        // The first parameter starts with "?" and the second with "&"; with assignment_id "7" and
        // class_id "3" this yields ".../analysis?assignment_id=7&class_id=3".
        url += "?assignment_id="+assignment_id;
        url += "&class_id="+class_id;
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }




    public ApiRequest signOut(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = String.format("%s/account/sign_out", baseUrl);
        // A POST with a null body, so only the shared headers identify whose session ends.
        return new ApiRequest(Request.Method.POST, url, null, listener, errorListener);
    }






    /**
     * 提交作业
     */
    public ApiRequest submitHomework(Response.Listener<String> listener, Response.ErrorListener errorListener, PostHomeWorkBean submitWork) {
        String url = String.format("%s/student/assignment/submit_assignment", baseUrl);
        // The bean is serialized whole, so any field it holds, null ones aside under Gson's
        // default settings, reaches the server.
        String bodyJson = new Gson().toJson(submitWork);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    /**
     * 获取班级列表
     */
    public ApiRequest getClasses(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = String.format("%s/student/classes", baseUrl);
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取学号、姓名信息
     */
    public ApiRequest getStudentInformation(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = String.format("%s/student/information", baseUrl);
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取班级历史安排
     */
    public ApiRequest getClassHistory(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = String.format("%s/student/classes/history", baseUrl);
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取班级详情
     */
    public ApiRequest getClassDetails(Response.Listener<String> listener, Response.ErrorListener errorListener, String class_type, String class_id) {
        String url = String.format("%s/student/classes/details", baseUrl);
        // Only class_type is encoded, because it may hold spaces or non-ASCII text; "a b" becomes
        // "a+b". UTF-8 is a charset every Java runtime must support, so the catch does not fire in
        // practice and the raw value would otherwise be used.
        try {
            class_type = URLEncoder.encode(class_type,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url += "?class_type="+class_type;
        // class_id is appended without encoding, unlike class_type above.
        url += "&class_id="+class_id;
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取题目列表
     */
    public ApiRequest getHomeWorkQuestions(Response.Listener<String> listener, Response.ErrorListener errorListener, String assignment_id, String class_id, String order) {
        String url = String.format("%s/student/assignment/questions", baseUrl);
        url += "?assignment_id="+assignment_id;
        url += "&class_id="+class_id;
        // order is appended as passed, so the server receives the literal string the caller
        // supplied.
        url += "&order="+order;
        // The full URL, query included, is logged at error level on every call.
        Log.e("======","getHomeWorkQuestion: "+url);
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取复习列表（错题本）
     */
    public ApiRequest getReview(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = String.format("%s/student/review", baseUrl);
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 获取复习题目
     */
    public ApiRequest getWrongQuestions(Response.Listener<String> listener, Response.ErrorListener errorListener, String type, String class_id, String assignment_order) {
        String url = String.format("%s/student/review/question", baseUrl);
        // All three parameters go in as they are, with none encoded, in the order type, class_id,
        // assignment_order.
        url += "?type="+type;
        url += "&class_id="+class_id;
        url += "&assignment_order="+assignment_order;
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }

    /**
     * 删除错题
     */
    public ApiRequest deleteWrongQuestion(Response.Listener<String> listener, Response.ErrorListener errorListener, DeleteWrongBean deleteWrongBean) {
        String url = String.format("%s/student/review/wrong_question", baseUrl);
        // Sent as a POST with a JSON body rather than an HTTP DELETE.
        String bodyJson = new Gson().toJson(deleteWrongBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    /**
     * 加入收藏
     */
    public ApiRequest collect(Response.Listener<String> listener, Response.ErrorListener errorListener, CollectBean collectBean) {
        String url = String.format("%s/student/review/collect", baseUrl);
        String bodyJson = new Gson().toJson(collectBean);
        return new ApiRequest(Request.Method.POST, url, bodyJson, listener, errorListener);
    }

    /**
     * 获取错题本科目信息
     */
    public ApiRequest getWrongBookSubject(Response.Listener<String> listener, Response.ErrorListener errorListener, String type, String subject_name) {
        String url = String.format("%s/student/review/subject", baseUrl);
        try {
            // subject_name is encoded because subject names may be non-ASCII text; type is
            // appended raw.
            subject_name = URLEncoder.encode(subject_name,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url += "?type="+type;
        url += "&subject_name="+subject_name;
        Log.e("============","getWrongBookSubject: "+url);
        return new ApiRequest(Request.Method.GET, url, null, listener, errorListener);
    }
}
