/*
 * Opens GalleryActivity from the album screen, but only when at least one photo is in the shared
 * SelectedPhotos list.
 */
package com.bravolor.student.photo.activity;

import android.view.View;

import com.bravolor.student.photo.util.SelectedPhotos;

class AlbumGalleryClick implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumGalleryClick(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty selection the click does nothing.
        if (SelectedPhotos.photos.size() > 0) {
            // Reuses the activity's shared intent, so any extras already on it also reach
            // GalleryActivity.
            activity.intent.putExtra("position", "1");
            activity.intent.setClass(activity, GalleryActivity.class);
            activity.startActivity(activity.intent);
        }
    }

}
