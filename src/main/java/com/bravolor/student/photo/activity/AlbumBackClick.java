/*
 * Closes the album screen when its back control is clicked, by finishing the owning AlbumActivity.
 */
package com.bravolor.student.photo.activity;

import android.view.View;

class AlbumBackClick implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumBackClick(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
