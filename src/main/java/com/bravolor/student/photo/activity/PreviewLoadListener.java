package com.bravolor.student.photo.activity;

import android.widget.Toast;

import com.b.a.d.d.b.b_2;
import com.b.a.h.b.k;

/**
 * Hides the loading view when the image loads or fails; returning false leaves the normal handling
 * to the loader.
 */
class PreviewLoadListener implements com.b.a.h.e<String, b_2> {

    final PreviewActivity activity;

    PreviewLoadListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(b_2 resource, String model, k<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        activity.hideLoading();
        return false;
    }

    @Override
    public boolean a(Exception e, String model, k<b_2> target, boolean isFirstResource) {
        activity.hideLoading();
        Toast.makeText(activity, "图片加载失败", Toast.LENGTH_LONG).show();
        // A failure also shows a toast before the loader continues.
        return false;
    }
}
