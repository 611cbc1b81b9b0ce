package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;

import com.bravolor.student.common.ApiRequest;

class ReloadDialogClickListener
  implements DialogInterface.OnClickListener
{
  final DoHomeWorkActivity activity;
  final ApiRequest dialog;
  
  ReloadDialogClickListener(DoHomeWorkActivity paramDoHomeWorkActivity, ApiRequest paramApiRequest)
  {
    this.activity = paramDoHomeWorkActivity;
    this.dialog = paramApiRequest;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // Retrying re-queues the same request object, then shows the loading indicator.
    this.dialog.addToRequestQueue();
    this.activity.showLoading("数据加载中...");
  }
}
