/*
 * Dismisses the activity's shared popup when tapped, and clears any animation still running on the
 * popup's container view.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

class PopupDismissClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  PopupDismissClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.popupWindow.dismiss();
    this.activity.popupContainer.clearAnimation();
  }
}
