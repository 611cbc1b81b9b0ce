/*
 * Closes the gallery screen when its back control is clicked, by finishing the owning
 * GalleryActivity.
 */
package com.bravolor.student.photo.activity;

import android.view.View;

class GalleryBackClick implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryBackClick(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
