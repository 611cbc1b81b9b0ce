package com.bravolor.student.homework.dowork;

import android.widget.RadioGroup;

class EmptyCheckedChangeListener
  implements RadioGroup.OnCheckedChangeListener
{
  final DoHomeWorkActivity activity;
  
  EmptyCheckedChangeListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    // The id is compared with the judge and E buttons, but no branch takes any action.
    if (paramInt != this.activity.rbJudgeA.getId()) {
      if (paramInt == this.activity.rbChoiceE.getId()) {}
    }
  }
}
