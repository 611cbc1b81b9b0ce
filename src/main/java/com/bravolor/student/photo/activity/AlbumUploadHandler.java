/*
 * Handles the completion of one photo upload from the album screen. The photo is first dropped
 * from the shared SelectedPhotos list and its bitmap is recycled, whatever the result. A 200
 * response records the returned key in DoHomeWorkActivity.answerImagePaths unless it is already
 * there. When the shared list becomes empty, the activity's handler is signalled so it can report
 * the totals.
 */
package com.bravolor.student.photo.activity;

import android.os.Message;
import android.util.Log;

import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.photo.util.PhotoItem;
import com.bravolor.student.photo.util.SelectedPhotos;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AlbumUploadHandler implements UpCompletionHandler {

    final AlbumActivity activity;
    final PhotoItem      photo;

    AlbumUploadHandler(AlbumActivity activity, PhotoItem photo) {
        this.activity = activity;
        this.photo = photo;
    }


    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        // Removing the photo before anything else is what lets the empty-list check below detect
        // the last completion.
        SelectedPhotos.photos.remove(photo);
        photo.getBitmap().recycle();

        // Any status other than 200 counts as a failure.
        if (info.statusCode == 200) {
            try {
                String value = res.getString("key");
                // only count keys that have not been recorded yet
                boolean isRepeat = false;
                // This is a linear scan for an exact match. A duplicate key changes neither
                // counter, so that photo is counted as neither success nor failure.
                for (int i = 0; i < DoHomeWorkActivity.answerImagePaths.size(); i++) {
                    Log.e("picUpload", i + DoHomeWorkActivity.answerImagePaths.get(i));
                    Log.e("picUpload", value);
                    if (DoHomeWorkActivity.answerImagePaths.get(i).equals(value)) {
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) {
                    DoHomeWorkActivity.answerImagePaths.add(value);
                    // Each newly recorded key uses up one slot of the shared remaining-photo
                    // quota.
                    PhotoCounter.remaining--;
                    activity.uploadSuccessCount++;
                }
            } catch (JSONException e) {
                // A response without a "key" string also leaves both counters unchanged.
                e.printStackTrace();
            }
        } else {
            activity.uploadFailCount++;
        }

        // all uploads finished
        if (SelectedPhotos.photos.size() == 0) {
            // For example, with 3 photos where one key is a duplicate and one returns 500, the
            // message is sent after the third completion with success 1 and fail 1.
            Message msg = new Message();
            msg.what = 273;
            activity.handler.sendMessage(msg);
        }
    }
}
