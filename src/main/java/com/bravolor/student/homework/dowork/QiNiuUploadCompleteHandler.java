package com.bravolor.student.homework.dowork;

import android.util.Log;
import android.widget.Toast;

import com.bravolor.student.photo.util.PhotoCounter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class QiNiuUploadCompleteHandler
  implements UpCompletionHandler
{
  final QiNiuTokenResponseListener uploader;
  
  QiNiuUploadCompleteHandler(QiNiuTokenResponseListener paramQiNiuTokenResponseListener)
  {
    this.uploader = paramQiNiuTokenResponseListener;
  }
  
  @Override
  public void complete(String paramString, ResponseInfo paramResponseInfo, JSONObject paramJSONObject)
  {
    // The uploading indicator is hidden on every outcome, success or failure.
    this.uploader.activity.hideLoading();
    Log.e("qiniuupload", "onResponse: " + paramResponseInfo);
    if (paramResponseInfo.statusCode == 200)
    {
      Toast.makeText(this.uploader.activity.getApplication(), "图片上传成功！", 1).show();
      try
      {
        String key = paramJSONObject.getString("key");
        // The uploaded key is added to the current question's image list, and the photo counter is
        // decremented for each successful upload.
        DoHomeWorkActivity.answerImagePaths.add(key);
        PhotoCounter.remaining -= 1;
        this.uploader.activity.updateAnswerFiles();
        DoHomeWorkActivity.reloadWebImages(this.uploader.activity, this.uploader.activity.currentPosition);
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
    else
    {
      Toast.makeText(this.uploader.activity.getApplication(), "图片上传失败", 1).show();
    }
  }
}
