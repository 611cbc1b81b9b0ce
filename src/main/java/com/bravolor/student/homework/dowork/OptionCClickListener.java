/*
 * Tapping option C stores the single choice "C" through the activity's shared helper, with 1 as
 * its third argument.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

class OptionCClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OptionCClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    DoHomeWorkActivity.saveSingleChoice(this.activity, "C", 1);
  }
}
