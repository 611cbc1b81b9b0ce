package com.bravolor.student.homework.dowork;

import com.bravolor.student.common.ErrorHandler;

class HomeWorkErrorListener implements com.a.a.x {
    final private HomeWorkPagerActivity activity;

    HomeWorkErrorListener(HomeWorkPagerActivity homeWorkPagerActivity) {
        activity = homeWorkPagerActivity;
    }

    @Override
    public void a(com.a.a.ad volleyError) {
        // The error toast is shown before loading is dismissed. Both always run on failure.
        ErrorHandler.showErrorToast(activity, volleyError);
        activity.dismissLoading();
    }
}
