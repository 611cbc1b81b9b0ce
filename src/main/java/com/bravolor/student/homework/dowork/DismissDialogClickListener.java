package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog that fired it, leaving the activity's state
 * untouched.
 */
class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  DismissDialogClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
