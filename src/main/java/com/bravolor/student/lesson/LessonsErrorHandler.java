package com.bravolor.student.lesson;

import com.a.a.ad;
import com.a.a.x;
import com.bravolor.student.common.ErrorHandler;

/**
 * Shows the request error as a toast and hides the loading indicator.
 */
class LessonsErrorHandler implements x {

    final LessonListFragment fragment;

    LessonsErrorHandler(LessonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        ErrorHandler.showErrorToast(fragment.getActivity(), error);
        fragment.hideLoading();
    }
}
