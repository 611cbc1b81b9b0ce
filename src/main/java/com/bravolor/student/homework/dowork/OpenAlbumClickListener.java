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
    // The transition override is called before startActivity rather than after it.
    this.activity.overridePendingTransition(2131034122, 2131034123);
    Intent localIntent = new Intent(this.activity, AlbumActivity.class);
    this.activity.startActivity(localIntent);
    this.activity.popupWindow.dismiss();
    this.activity.popupContainer.clearAnimation();
  }
}
