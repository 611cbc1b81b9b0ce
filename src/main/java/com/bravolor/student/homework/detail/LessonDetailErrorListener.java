package com.bravolor.student.homework.detail;

import com.a.a.ad;
import com.a.a.x;
import com.bravolor.student.common.ErrorHandler;

/**
 * 课程失败的回调
 */
class LessonDetailErrorListener implements x {
    final LessonDetail activity;

    LessonDetailErrorListener(LessonDetail activity) {
        this.activity = activity;
    }

    @Override
    public void a(ad volleyError) {
        ErrorHandler.showErrorToast(activity, volleyError);
        activity.dismissLoading();
    }
}
