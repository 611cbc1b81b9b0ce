/*
 * Confirms deletion of an answer image. It asks the current page's web view to remove the image,
 * drops the path from the static list, frees one photo slot and refreshes the answer files.
 */
package com.bravolor.student.homework.dowork;

import android.content.DialogInterface;
import android.util.Log;

import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.util.PreferenceUtil;
import com.bravolor.student.views.CustomWebView;

class DeleteImageConfirmListener implements DialogInterface.OnClickListener {
    final ViewpagerAdapter adapter;
    final String imagePath;

    DeleteImageConfirmListener(ViewpagerAdapter adapter, String imagePath) {
        this.adapter = adapter;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The web view is picked by the activity's current page position, so the image is removed
        // from the page that is showing now.
        CustomWebView webView = adapter.webViews.get(adapter.activity.getCurrentPosition());
        Log.e("DeleteDialog", "DoHomeWorkActivity.pos:" + adapter.activity.getCurrentPosition());

        //调用网页的js方法移除图片
        webView.post(new DeleteImageScriptRunnable(this, webView));

        // 从静态图片集合中移除

        DoHomeWorkActivity.answerImagePaths.remove(imagePath.replace(PreferenceUtil.get(adapter.activity, "bucket", "").toString() + "/", ""));

        // Freeing one slot lets UploadLimitClickListener open the picker again after the count had
        // reached 0.
        PhotoCounter.remaining += 1;
        // 更新题卡
        adapter.activity.updateAnswerFiles();
    }
}
