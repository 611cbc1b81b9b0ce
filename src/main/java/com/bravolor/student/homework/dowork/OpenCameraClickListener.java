/*
 * Starts the camera through the activity from the image popup, then dismisses the popup and clears
 * its container animation.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

class OpenCameraClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OpenCameraClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.openCamera();
    this.activity.popupWindow.dismiss();
    this.activity.popupContainer.clearAnimation();
  }
}
