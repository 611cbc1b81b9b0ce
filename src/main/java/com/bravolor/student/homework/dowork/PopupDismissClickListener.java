package com.bravolor.student.homework.dowork;

import android.view.View;

class PopupDismissClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  PopupDismissClickListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The popup is dismissed and its container's animation cleared, so the view does not keep
    // animating afterwards.
    this.activity.popupWindow.dismiss();
    this.activity.popupContainer.clearAnimation();
  }
}
