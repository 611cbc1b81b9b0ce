package com.bravolor.student.homework.dowork;

import com.qiniu.android.storage.UpProgressHandler;

class QiNiuUploadProgressHandler
  implements UpProgressHandler
{
  final QiNiuTokenResponseListener uploadTask;
  
  QiNiuUploadProgressHandler(QiNiuTokenResponseListener paramQiNiuTokenResponseListener)
  {
    this.uploadTask = paramQiNiuTokenResponseListener;
  }
  
  @Override
  public void progress(String paramString, double paramDouble)
  {
    // Progress from 0 to 1 is scaled to whole percent, e.g. 0.437 becomes 43.
    int i = (int)(100.0D * paramDouble);
    if ((i > this.uploadTask.activity.retryCount) || (i == 100))
    {
      this.uploadTask.activity.setProgressText(i);
      this.uploadTask.activity.retryCount = i;
    }
    // The stored value is reset after reaching 100, so the next upload starts counting from 0.
    if (this.uploadTask.activity.retryCount == 100) {
      this.uploadTask.activity.retryCount = 0;
    }
  }
}
