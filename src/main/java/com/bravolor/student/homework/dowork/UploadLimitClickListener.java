/*
 * Opens the image-source popup above the bottom bar with a slide-in animation, unless the shared
 * photo counter shows no slots left, in which case only a limit-reached toast appears.
 */
package com.bravolor.student.homework.dowork;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.bravolor.student.R;
import com.bravolor.student.photo.util.PhotoCounter;

/**
 * 添加图片按钮的监听，图片数量达到上限时给出提示，否则弹出选择窗口
 */
class UploadLimitClickListener implements View.OnClickListener {
    final private DoHomeWorkActivity activity;

    UploadLimitClickListener(DoHomeWorkActivity doHomeWorkActivity) {
        activity = doHomeWorkActivity;
    }

    @Override
    public void onClick(final View v) {
        // PhotoCounter.remaining is shared static state, and deleting an image raises it by one,
        // which lets this path open the popup again.
        if (PhotoCounter.remaining == 0) {
            Toast.makeText(activity, "图片上传已达到上限！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 弹出窗口的进入动画
        activity.popupContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom));
        activity.popupWindow.showAtLocation(activity.bottomBarView, Gravity.BOTTOM, 0, 0);
    }
}
