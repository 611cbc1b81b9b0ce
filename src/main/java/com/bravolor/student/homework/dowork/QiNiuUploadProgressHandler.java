/*
 * Turns upload progress into a percent label that only moves forward, and resets the shared
 * counter after 100 so the next upload starts from 0.
 */
package com.bravolor.student.homework.dowork;

import com.qiniu.android.storage.UpProgressHandler;

class QiNiuUploadProgressHandler
  implements UpProgressHandler
{
  final QiNiuTokenResponseListener tokenListener;
  
  QiNiuUploadProgressHandler(QiNiuTokenResponseListener tokenListener)
  {
    this.tokenListener = tokenListener;
  }
  
  @Override
  public void progress(String key, double fraction)
  {
    // Example: fraction 0.427 truncates to 42; a later 0.41 gives 41, which is not shown.
    int percent = (int)(100.0D * fraction);
    if ((percent > this.tokenListener.activity.uploadPercent) || (percent == 100))
    {
      this.tokenListener.activity.setProgressText(percent);
      this.tokenListener.activity.uploadPercent = percent;
    }
    if (this.tokenListener.activity.uploadPercent == 100) {
      this.tokenListener.activity.uploadPercent = 0;
    }
  }
}
