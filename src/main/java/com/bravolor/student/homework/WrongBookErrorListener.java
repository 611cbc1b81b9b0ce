/*
 * Handles a failed wrong-book request by showing an error toast through ErrorHandler in the
 * fragment's activity, then hiding the loading message that loadData showed.
 */
package com.bravolor.student.homework;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.bravolor.student.common.ErrorHandler;

class WrongBookErrorListener implements Response.ErrorListener {
    final WrongBookFragment fragment;

    WrongBookErrorListener(WrongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.showErrorToast(fragment.getActivity(), error);
        fragment.hideLoading();
    }
}
