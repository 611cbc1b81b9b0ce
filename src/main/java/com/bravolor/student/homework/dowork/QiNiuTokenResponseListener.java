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
  
  QiNiuTokenResponseListener(DoHomeWorkActivity paramDoHomeWorkActivity, String paramString)
  {
    this.activity = paramDoHomeWorkActivity;
    this.filePath = paramString;
  }
  
  @Override
  public void onResponse(String paramString)
  {
    this.activity.hideLoading();
    Log.e("getQiNiuToken", "onResponse");
    try
    {
      // A null or malformed body fails here and is caught below.
      QiNiuBean.Root localRoot = (QiNiuBean.Root)new Gson().fromJson(paramString, QiNiuBean.Root.class);
      paramString = localRoot.getData().getBucket_domain();
      PreferenceUtil.put(this.activity.getApplication(), "bucket", paramString);
      paramString = localRoot.getData().getToken();
      // The uploading indicator is hidden again by the completion handler, or in the catch block
      // if put throws.
      this.activity.showLoading("图片上传中...");
      // The upload progress handler receives progress callbacks and the completion handler
      // receives the result.
      this.activity.uploader.put(this.filePath, null, paramString, new QiNiuUploadCompleteHandler(this), new UploadOptions(null, null, false, new QiNiuUploadProgressHandler(this), null));
    }
    catch (Exception localException)
    {
      this.activity.hideLoading();
      Log.e("QiNiuToken", localException.toString());
    }
  }
}
