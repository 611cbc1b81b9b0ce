/*
 * Volley error callback for a collect or uncollect request. It shows the error through the shared
 * toast helper, reverts the check box, and hides the loading indicator.
 */
package com.bravolor.student.homework.dowork;

import android.widget.CheckBox;

import com.bravolor.student.common.ErrorHandler;

class CollectErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final DoHomeWorkActivity activity;
  final CheckBox checkBox;
  /**
   * The state the request tried to set; the rollback writes its opposite.
   */
  final boolean collected;
  
  CollectErrorListener(DoHomeWorkActivity activity, CheckBox checkBox, boolean collected)
  {
    this.activity = activity;
    this.checkBox = checkBox;
    this.collected = collected;
  }
  
  @Override
  public void onErrorResponse(com.android.volley.VolleyError error)
  {
    ErrorHandler.showErrorToast(this.activity, error);
    // Roll the check box back to its state before the failed request
    this.checkBox.setChecked(!this.collected);
    this.activity.hideLoading();
  }
}
