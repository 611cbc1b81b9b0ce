package com.bravolor.student.homework.dowork;

import android.content.Intent;
import android.view.View;

import com.bravolor.student.photo.activity.AlbumActivity;

class OpenAlbumClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OpenAlbumClickListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, AlbumActivity.class);
    this.activity.startActivity(localIntent);
    this.activity.overridePendingTransition(2131034122, 2131034123);
    this.activity.popupWindow.dismiss();
    this.activity.popupContainer.clearAnimation();
  }
}
