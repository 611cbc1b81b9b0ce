package com.bravolor.student.homework.dowork;

import android.widget.RadioGroup;

/**
 * Radio group listener that compares the checked id with two of the activity's buttons and changes
 * no state for either result.
 */
class EmptyCheckedChangeListener
  implements RadioGroup.OnCheckedChangeListener
{
  final DoHomeWorkActivity activity;
  
  EmptyCheckedChangeListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (checkedId != this.activity.rbJudgeA.getId()) {
      if (checkedId == this.activity.rbChoiceE.getId()) {}
    }
  }
}
