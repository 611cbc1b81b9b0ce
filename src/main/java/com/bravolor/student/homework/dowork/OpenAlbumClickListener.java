/*
 * Opens the album picker screen from the image popup with a slide-from-bottom transition. It then
 * dismisses the popup and clears its container's animation.
 */
package com.bravolor.student.homework.dowork;

import android.content.Intent;
import android.view.View;

import com.bravolor.student.R;
import com.bravolor.student.photo.activity.AlbumActivity;

class OpenAlbumClickListener
  implements View.OnClickListener
{
  final DoHomeWorkActivity activity;
  
  OpenAlbumClickListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, AlbumActivity.class);
    this.activity.startActivity(intent);
    // Called right after startActivity, so the slide animations apply to that launch.
    this.activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    this.activity.popupWindow.dismiss();
    this.activity.popupContainer.clearAnimation();
  }
}
