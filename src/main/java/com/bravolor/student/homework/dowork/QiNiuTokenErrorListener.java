package com.bravolor.student.homework.dowork;

import android.util.Log;

class QiNiuTokenErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final DoHomeWorkActivity activity;
  
  QiNiuTokenErrorListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onErrorResponse(com.android.volley.VolleyError paramad)
  {
    // The loading indicator is hidden even when the token request fails.
    this.activity.hideLoading();
    Log.e("getQiNiuToken", paramad.toString());
  }
}
