/*
 * Starts uploading every photo in the shared SelectedPhotos list when the album's upload control
 * is clicked. It needs a non-empty upload token on the activity. Without one, or if any
 * uploadPhoto call throws, it shows the same failure toast.
 */
package com.bravolor.student.photo.activity;

import android.view.View;
import android.widget.Toast;

import com.bravolor.student.R;
import com.bravolor.student.photo.util.SelectedPhotos;

class AlbumUploadClick implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumUploadClick(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);

        if (!activity.token.equals("")) {
            try {
                // The size is read once, so the loop covers the photos selected when the click
                // happened.
                int size = SelectedPhotos.photos.size();
                activity.showLoading("图片上传中...");
                for (int i = 0; i < size; i++) {
                    // Each uploadPhoto call starts one upload. The removal and counting of each
                    // photo happen later, in its completion handler.
                    activity.uploadPhoto(SelectedPhotos.photos.get(i));
                }
            } catch (Exception e) {
                Toast.makeText(activity.getApplication(), "图片上传失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplication(), "图片上传失败，请稍后重试", Toast.LENGTH_LONG).show();
        }
    }

}
