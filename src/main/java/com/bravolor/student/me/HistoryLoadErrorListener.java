package com.bravolor.student.me;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravolor.student.common.ErrorHandler;

/**
 * Shows the request error as a toast and hides the loading dialog.
 */
class HistoryLoadErrorListener implements Response.ErrorListener {

    final HistosyLessonActivity activity;

    HistoryLoadErrorListener(HistosyLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On any error the history list stays as it was; only a toast shows and loading ends.
        ErrorHandler.showErrorToast(activity, error);
        activity.hideLoading();
    }
}
