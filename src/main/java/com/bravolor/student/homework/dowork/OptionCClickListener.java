package com.bravolor.student.homework.dowork;

import android.view.View;

class OptionCClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OptionCClickListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Saves choice "C" as a single-choice answer.
    DoHomeWorkActivity.saveSingleChoice(this.activity, "C", 1);
  }
}
