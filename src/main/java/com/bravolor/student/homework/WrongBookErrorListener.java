package com.bravolor.student.homework;

import com.a.a.ad;
import com.a.a.x;
import com.bravolor.student.common.ErrorHandler;

class WrongBookErrorListener implements x {
    final WrongBookFragment fragment;

    WrongBookErrorListener(WrongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Shows the error and hides the loading dialog. The empty view and list stay as they were.
        ErrorHandler.showErrorToast(fragment.getActivity(), error);
        fragment.hideLoading();
    }
}
