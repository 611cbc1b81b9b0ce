/*
 * Tapping option B stores the single choice "B" through the activity's shared helper, with 1 as
 * its third argument.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

class OptionBClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OptionBClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    DoHomeWorkActivity.saveSingleChoice(this.activity, "B", 1);
  }
}
