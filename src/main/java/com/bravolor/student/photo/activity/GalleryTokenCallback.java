/*
 * Handles the Volley response carrying the Qiniu upload credentials for the gallery screen. It
 * parses the JSON with Gson, stores the bucket domain in preferences under "bucket", and sets
 * activity.token. The upload click handler needs that token to be non-empty.
 */
package com.bravolor.student.photo.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.bravolor.student.model.QiNiuBean;
import com.bravolor.student.util.PreferenceUtil;

class GalleryTokenCallback implements com.android.volley.Response.Listener<String> {

    final GalleryActivity activity;

    GalleryTokenCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loading indicator is hidden before parsing, so it closes even when parsing fails.
        activity.hideLoading();
        Gson gson = new Gson();
        try {
            QiNiuBean.Root qiNiuToken = gson.fromJson(response,
                    QiNiuBean.Root.class);
            String bucket = qiNiuToken.getData().getBucket_domain();

            PreferenceUtil
                    .put(activity, "bucket", bucket);
            activity.token = qiNiuToken.getData().getToken();
        } catch (Exception e) {
            // Any parse or access error is only logged, and activity.token keeps its previous
            // value.
            Log.e("QiNiuToken", e.toString());
        }
    }
}
