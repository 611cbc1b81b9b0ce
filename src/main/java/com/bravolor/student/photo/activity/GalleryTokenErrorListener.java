package com.bravolor.student.photo.activity;

import android.util.Log;

import com.a.a.ad;
import com.bravolor.student.common.ErrorHandler;

/**
 * The token request failed; the loading view is hidden and the token is left as it was.
 */
class GalleryTokenErrorListener implements com.a.a.x {

    final GalleryActivity activity;

    GalleryTokenErrorListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ad error) {
        activity.hideLoading();
        ErrorHandler.showErrorToast(activity, error);
        Log.e("getQiNiuToken", error.toString());
    }
}
