/*
 * Handles a failed lessons request: shows an error toast for the volley error on the fragment's
 * activity and hides the loading indicator shown by loadLessons.
 */
package com.bravolor.student.lesson;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.bravolor.student.common.ErrorHandler;

class LessonsErrorHandler implements Response.ErrorListener {

    final LessonListFragment fragment;

    LessonsErrorHandler(LessonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.showErrorToast(fragment.getActivity(), error);
        fragment.hideLoading();
    }
}
