/*
 * Parses the upload authorization reply for the album, saves the bucket domain in preferences
 * under "bucket" and hands the token to the activity.
 */
package com.bravolor.student.photo.activity;

import android.util.Log;

import com.bravolor.student.model.QiNiuBean;
import com.bravolor.student.util.PreferenceUtil;
import com.google.gson.Gson;

/**
 * Stores the bucket domain and the upload token for the album, as GalleryTokenCallback does.
 */
class AlbumTokenCallback implements com.android.volley.Response.Listener<String> {

    final AlbumActivity activity;

    AlbumTokenCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Hidden first, so the loading view goes away even when parsing fails.
        activity.hideLoading();
        try {
            QiNiuBean.Root qiNiuToken = new Gson().fromJson(response, QiNiuBean.Root.class);
            PreferenceUtil.put(activity, "bucket", qiNiuToken.getData().getBucket_domain());
            activity.token = qiNiuToken.getData().getToken();
        } catch (Exception e) {
            // A malformed reply or a missing data object ends here, leaving the token unchanged.
            Log.e("QiNiuToken", e.toString());
        }
    }
}
