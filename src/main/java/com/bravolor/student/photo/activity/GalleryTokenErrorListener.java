/*
 * Handles a failed Volley request for the gallery's upload token. It hides the loading indicator
 * and shows an error toast through ErrorHandler.
 */
package com.bravolor.student.photo.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.bravolor.student.common.ErrorHandler;

class GalleryTokenErrorListener implements com.android.volley.Response.ErrorListener {

    final GalleryActivity activity;

    GalleryTokenErrorListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // activity.token is left unchanged here, so a later upload click still finds whatever
        // token was set before.
        activity.hideLoading();
        ErrorHandler.showErrorToast(activity, error);
        Log.e("getQiNiuToken", error.toString());
    }
}
