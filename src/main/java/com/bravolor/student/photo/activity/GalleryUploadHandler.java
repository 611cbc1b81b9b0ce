/*
 * Runs on the gallery activity's handler after the last upload finishes. It chooses a result
 * toast, resets the counters, marks the homework and album screens for refresh, clears the
 * selection and closes the gallery.
 */
package com.bravolor.student.photo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.photo.util.SelectedPhotos;

class GalleryUploadHandler extends Handler {

    final GalleryActivity activity;

    GalleryUploadHandler(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0x111) {
            // Failures take priority. With 2 successes and 1 failure, it shows the mixed success
            // and failure message.
            if (activity.failureCount > 0) {
                Toast.makeText(activity.getApplication(), activity.successCount + "张图片上传成功，" + activity.failureCount + "张图片上传失败！", Toast.LENGTH_LONG).show();
            } else if (activity.successCount > 0) {
                Toast.makeText(activity.getApplication(), "图片全部上传成功！", Toast.LENGTH_LONG).show();
            } else {
                // This branch is reached with 0 successes and 0 failures, for example when every
                // returned key was already recorded.
                Toast.makeText(activity.getApplication(), "图片重复上传！", Toast.LENGTH_LONG).show();
            }
            // The counters are reset before finishing, so the next upload batch starts from zero.
            activity.successCount = 0;
            activity.failureCount = 0;
            DoHomeWorkActivity.needRefreshImages = true;
            AlbumActivity.needRefresh = true;
            SelectedPhotos.photos.clear();
            activity.resetUploadState();
            activity.finish();
        }
    }
}
