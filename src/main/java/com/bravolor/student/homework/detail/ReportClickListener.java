/*
 * Opens the activity's study-report URL in the in-app web view, reaching the activity through the
 * response listener that created this click handler.
 */
package com.bravolor.student.homework.detail;

import android.view.View;

import com.bravolor.student.util.Navigator;

class ReportClickListener implements View.OnClickListener {
    final LessonDetailResponseListener listener;

    ReportClickListener(LessonDetailResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Navigator.openWeb(listener.activity, listener.activity.reportUrl, "学习报告");
    }
}
