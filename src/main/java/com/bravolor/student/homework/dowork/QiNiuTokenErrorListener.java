/*
 * Volley error callback for the upload-token request. It hides the loading indicator and logs the
 * error, with no message shown to the user.
 */
package com.bravolor.student.homework.dowork;

import android.util.Log;

class QiNiuTokenErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final DoHomeWorkActivity activity;
  
  QiNiuTokenErrorListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onErrorResponse(com.android.volley.VolleyError error)
  {
    this.activity.hideLoading();
    Log.e("getQiNiuToken", error.toString());
  }
}
