/*
 * Dialog button that retries a request: it dismisses the dialog, queues the ApiRequest it was
 * given again, and shows the loading message.
 */
package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;

import com.bravolor.student.common.ApiRequest;

class ReloadDialogClickListener
  implements DialogInterface.OnClickListener
{
  final DoHomeWorkActivity activity;
  final ApiRequest request;
  
  ReloadDialogClickListener(DoHomeWorkActivity activity, ApiRequest request)
  {
    this.activity = activity;
    this.request = request;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.request.addToRequestQueue();
    this.activity.showLoading("数据加载中...");
  }
}
