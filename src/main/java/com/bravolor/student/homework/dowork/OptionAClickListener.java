/*
 * Tapping option A stores the single choice "A" through the activity's shared helper, passing 1 as
 * its third argument.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

class OptionAClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OptionAClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    DoHomeWorkActivity.saveSingleChoice(this.activity, "A", 1);
  }
}
