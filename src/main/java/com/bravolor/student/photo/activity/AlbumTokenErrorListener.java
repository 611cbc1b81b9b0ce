package com.bravolor.student.photo.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.bravolor.student.common.ErrorHandler;

/**
 * The album's token request failed: the token stays empty, so uploading shows a failure.
 */
class AlbumTokenErrorListener implements com.android.volley.Response.ErrorListener {

    final AlbumActivity activity;

    AlbumTokenErrorListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The loading view is hidden so the album stays usable. The token stays empty.
        activity.hideLoading();
        // The user sees a toast while the full error goes to the log.
        ErrorHandler.showErrorToast(activity, error);
        Log.e("getQiNiuToken", error.toString());
    }
}
