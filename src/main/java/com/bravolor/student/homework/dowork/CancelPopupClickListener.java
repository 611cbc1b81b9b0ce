/*
 * Closes the activity's shared popup when the cancel control is tapped, and clears any animation
 * left on the popup's container view.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

class CancelPopupClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  CancelPopupClickListener(DoHomeWorkActivity activity)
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
