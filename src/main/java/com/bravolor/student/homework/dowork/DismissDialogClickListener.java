package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;

class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  DismissDialogClickListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Closes the dialog without retrying.
    paramDialogInterface.dismiss();
  }
}
