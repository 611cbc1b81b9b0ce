package com.bravolor.student.homework.dowork;

import android.view.View;

class CancelPopupClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  CancelPopupClickListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Closes the popup without taking any other action.
    this.activity.popupWindow.dismiss();
    this.activity.popupContainer.clearAnimation();
  }
}
