package com.bravolor.student.homework.dowork;

import android.util.Log;

class QiNiuTokenErrorListener
  implements com.a.a.x
{
  final DoHomeWorkActivity activity;
  
  QiNiuTokenErrorListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void a(com.a.a.ad paramad)
  {
    // The loading indicator is hidden even when the token request fails.
    this.activity.hideLoading();
    Log.e("getQiNiuToken", paramad.toString());
  }
}
