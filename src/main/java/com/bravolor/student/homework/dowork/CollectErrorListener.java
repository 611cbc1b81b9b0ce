package com.bravolor.student.homework.dowork;

import android.widget.CheckBox;

import com.bravolor.student.common.ErrorHandler;

class CollectErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final DoHomeWorkActivity activity;
  final CheckBox checkBox;
  final boolean collected;
  
  CollectErrorListener(DoHomeWorkActivity paramDoHomeWorkActivity, CheckBox paramCheckBox, boolean paramBoolean)
  {
    this.activity = paramDoHomeWorkActivity;
    this.checkBox = paramCheckBox;
    this.collected = paramBoolean;
  }
  
  @Override
  public void onErrorResponse(com.android.volley.VolleyError paramad)
  {
    ErrorHandler.showErrorToast(this.activity, paramad);
    // Roll the check box back to its state before the failed request
    this.checkBox.setChecked(this.collected ^ true);
    this.activity.hideLoading();
  }
}
