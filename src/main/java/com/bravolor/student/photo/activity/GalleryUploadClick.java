/*
 * Starts uploading every photo in the shared SelectedPhotos list when the gallery's upload control
 * is clicked. It requires a non-empty token, set by GalleryTokenCallback. Without one, or if any
 * uploadPhoto call throws, it shows the same failure toast.
 */
package com.bravolor.student.photo.activity;

import android.view.View;
import android.widget.Toast;

import com.bravolor.student.photo.util.SelectedPhotos;

class GalleryUploadClick implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryUploadClick(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (!activity.token.equals("")) {
            try {
                // The count is taken once, before any completion handler starts removing photos
                // from the shared list.
                int size = SelectedPhotos.photos.size();
                activity.showLoading("图片上传中...");
                for (int i = 0; i < size; i++) {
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
