/*
 * Closes the preview screen when its back control is clicked, by finishing the owning
 * PreviewActivity.
 */
package com.bravolor.student.photo.activity;

import android.view.View;

class PreviewBackClick implements View.OnClickListener {

    final PreviewActivity activity;

    PreviewBackClick(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
