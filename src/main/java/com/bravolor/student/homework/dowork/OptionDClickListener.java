/*
 * Tapping option D stores the single choice "D" through the activity's shared helper, with 1 as
 * its third argument.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

class OptionDClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OptionDClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    DoHomeWorkActivity.saveSingleChoice(this.activity, "D", 1);
  }
}
