package com.bravolor.student.homework;

import com.a.a.ad;
import com.a.a.x;
import com.bravolor.student.common.ErrorHandler;

class WorkBookErrorListener implements x {
    final WorkBookFragment fragment;

    WorkBookErrorListener(WorkBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Shows the error and hides the loading dialog. The list and summary keep whatever they
        // showed before.
        ErrorHandler.showErrorToast(fragment.getActivity(), error);
        fragment.hideLoading();
    }
}
