/*
 * Handles the completion of one gallery photo upload. The photo is removed from the shared
 * SelectedPhotos list, and on a 200 response the returned key is recorded in
 * DoHomeWorkActivity.answerImagePaths unless it is already present. When the list becomes empty,
 * it sends code 0x111, which GalleryUploadHandler checks for, to the activity's handler.
 */
package com.bravolor.student.photo.activity;

import android.os.Message;

import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.photo.util.PhotoItem;
import com.bravolor.student.photo.util.SelectedPhotos;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class GalleryUploadCompleteHandler implements UpCompletionHandler {

    final GalleryActivity activity;
    final PhotoItem      photo;

    GalleryUploadCompleteHandler(GalleryActivity activity, PhotoItem photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        // Removal comes first, whatever the result, so the empty-list check below fires exactly
        // after the last removal.
        SelectedPhotos.photos.remove(photo);
        if (info.statusCode == 200) {
            try {
                String value = res.getString("key");
                // only count keys that have not been recorded yet
                boolean isRepeat = false;
                for (int i = 0; i < DoHomeWorkActivity.answerImagePaths.size(); i++) {
                    // A key that is already recorded changes neither counter. If every key was
                    // already present, both counters stay 0.
                    if (DoHomeWorkActivity.answerImagePaths.get(i).equals(value)) {
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) {
                    DoHomeWorkActivity.answerImagePaths.add(value);
                    // Each new key uses up one slot of the shared remaining-photo quota.
                    PhotoCounter.remaining--;
                    activity.successCount++;
                }
            } catch (JSONException e) {
                // A missing "key" in the response also leaves both counters unchanged.
                e.printStackTrace();
            }
        } else {
            // Any status other than 200 counts as one failure.
            activity.failureCount++;
        }
        // all uploads finished
        if (SelectedPhotos.photos.size() == 0) {
            Message msg = new Message();
            msg.what = 0x111;
            activity.handler.sendMessage(msg);
        }

    }
}
