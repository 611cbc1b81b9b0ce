/*
 * Maps a radio group selection among the activity's A to D buttons to a letter and passes that
 * letter to saveChoiceIfNeeded with 1. An id that matches none of the four buttons does nothing.
 * That includes -1, which the group reports when it is cleared.
 */
package com.bravolor.student.homework.dowork;

import android.widget.RadioGroup;

class OptionCheckedChangeListener
  implements RadioGroup.OnCheckedChangeListener
{
  final DoHomeWorkActivity activity;
  
  OptionCheckedChangeListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (checkedId == this.activity.rbChoiceA.getId()) {
      DoHomeWorkActivity.saveChoiceIfNeeded(this.activity, "A", 1);
    } else if (checkedId == this.activity.rbChoiceB.getId()) {
      DoHomeWorkActivity.saveChoiceIfNeeded(this.activity, "B", 1);
    } else if (checkedId == this.activity.rbChoiceC.getId()) {
      DoHomeWorkActivity.saveChoiceIfNeeded(this.activity, "C", 1);
    } else if (checkedId == this.activity.rbChoiceD.getId()) {
      DoHomeWorkActivity.saveChoiceIfNeeded(this.activity, "D", 1);
    }
  }
}
