/*
 * Reports the end of an album upload batch from the activity's counts. It then clears the picked
 * count, flags the homework screen to reload its images and closes the album.
 */
package com.bravolor.student.photo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.photo.util.SelectedPhotos;

/**
 * Message 273 (every album upload ended): shows the result and goes back to the homework screen,
 * which then shows the new keys.
 */
class AlbumUploadDoneHandler extends Handler {

    final AlbumActivity activity;

    AlbumUploadDoneHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other code are ignored.
        if (msg.what == 273) {
            activity.hideLoading();
            // Failures come first: with 2 uploaded and 1 failed, the toast gives both counts. With
            // no failures and at least one success it reports all uploaded, and with both counts
            // at 0 it shows the repeated-upload toast.
            if (activity.uploadFailCount > 0) {
                // Uses the application context because the activity finishes right after and the
                // toast must outlive it.
                Toast.makeText(activity.getApplication(), activity.uploadSuccessCount + "张图片上传成功，" + activity.uploadFailCount + "张图片上传失败！", Toast.LENGTH_LONG).show();
            } else if (activity.uploadSuccessCount > 0) {
                Toast.makeText(activity.getApplication(), "图片全部上传成功！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplication(), "图片重复上传！", Toast.LENGTH_LONG).show();
            }
            SelectedPhotos.selectedCount = 0;
            DoHomeWorkActivity.needRefreshImages = true;
            activity.finish();
        }
    }
}
