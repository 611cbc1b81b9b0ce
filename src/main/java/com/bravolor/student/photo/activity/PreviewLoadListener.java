/*
 * Glide request listener for the preview screen. It hides the loading indicator on both success
 * and failure, and shows a toast when loading fails.
 */
package com.bravolor.student.photo.activity;

import android.widget.Toast;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PreviewLoadListener implements RequestListener<String, GlideDrawable> {

    final PreviewActivity activity;

    PreviewLoadListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        activity.hideLoading();
        // Returning false lets Glide go on and set the loaded image on the target as usual.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        activity.hideLoading();
        Toast.makeText(activity, "图片加载失败", Toast.LENGTH_LONG).show();
        // Returning false leaves Glide's own error handling for the target in place.
        return false;
    }
}
