/*
 * Closes the album screen when the finish control is clicked, by finishing the owning
 * AlbumActivity.
 */
package com.bravolor.student.photo.activity;

import android.view.View;

class AlbumFinishClick implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumFinishClick(AlbumActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
