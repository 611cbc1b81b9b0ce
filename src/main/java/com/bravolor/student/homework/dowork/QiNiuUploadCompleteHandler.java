/*
 * Finishes an image upload. On HTTP 200 it adds the returned key to the activity's answer image
 * list and decrements the remaining photo count. It then updates the activity's answer files and
 * reloads images for the current page. Any other status only shows a failure toast.
 */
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
  final QiNiuTokenResponseListener tokenListener;
  
  QiNiuUploadCompleteHandler(QiNiuTokenResponseListener tokenListener)
  {
    this.tokenListener = tokenListener;
  }
  
  @Override
  public void complete(String fileKey, ResponseInfo info, JSONObject response)
  {
    this.tokenListener.activity.hideLoading();
    Log.e("qiniuupload", "onResponse: " + info);
    if (info.statusCode == 200)
    {
      Toast.makeText(this.tokenListener.activity.getApplication(), "图片上传成功！", Toast.LENGTH_LONG).show();
      try
      {
        // If the response has no "key" string, JSONException is printed and the bookkeeping below
        // is skipped, although the success toast has already shown.
        String key = response.getString("key");
        DoHomeWorkActivity.answerImagePaths.add(key);
        PhotoCounter.remaining -= 1;
        this.tokenListener.activity.updateAnswerFiles();
        DoHomeWorkActivity.reloadWebImages(this.tokenListener.activity, this.tokenListener.activity.currentPosition);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      Toast.makeText(this.tokenListener.activity.getApplication(), "图片上传失败", Toast.LENGTH_LONG).show();
    }
  }
}
