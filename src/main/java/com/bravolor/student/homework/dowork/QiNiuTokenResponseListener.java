/*
 * Receives the upload-token response and stores the returned bucket domain in preferences under
 * "bucket". It then starts uploading filePath with the token through the activity's uploader.
 * Completion and progress go to handlers that reach the activity through this listener. A failure
 * while parsing or starting the upload hides loading and is only logged.
 */
package com.bravolor.student.homework.dowork;

import android.util.Log;

import com.google.gson.Gson;
import com.bravolor.student.model.QiNiuBean;
import com.bravolor.student.util.PreferenceUtil;
import com.qiniu.android.storage.UploadOptions;

class QiNiuTokenResponseListener
  implements com.android.volley.Response.Listener<String>
{
  final DoHomeWorkActivity activity;
  final String filePath;
  
  QiNiuTokenResponseListener(DoHomeWorkActivity activity, String filePath)
  {
    this.activity = activity;
    this.filePath = filePath;
  }
  
  @Override
  public void onResponse(String response)
  {
    // Hides the token-request indicator before a separate one is shown for the upload itself.
    this.activity.hideLoading();
    Log.e("getQiNiuToken", "onResponse");
    try
    {
      // A null or malformed body fails here and is caught below.
      QiNiuBean.Root root = new Gson().fromJson(response, QiNiuBean.Root.class);
      String bucket = root.getData().getBucket_domain();
      PreferenceUtil.put(this.activity.getApplication(), "bucket", bucket);
      String token = root.getData().getToken();
      this.activity.showLoading("图片上传中...");
      this.activity.uploader.put(this.filePath, null, token, new QiNiuUploadCompleteHandler(this), new UploadOptions(null, null, false, new QiNiuUploadProgressHandler(this), null));
    }
    catch (Exception e)
    {
      this.activity.hideLoading();
      Log.e("QiNiuToken", e.toString());
    }
  }
}
