/*
 * Turns the class-detail JSON reply into LessonDetailResult.Root, stores it on the activity and
 * fills the toolbar title, pager and detail fragment, starting at the server's current lesson.
 * When a report URL is present, the report button is shown and wired to ReportClickListener, which
 * reaches the activity through this listener.
 */
package com.bravolor.student.homework.detail;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.bravolor.student.model.LessonDetailResult;

/**
 * 课程成功的回调
 */
class LessonDetailResponseListener implements Response.Listener<String> {
    final LessonDetail activity;

    LessonDetailResponseListener(LessonDetail activity) {
        this.activity = activity;
    }

    /**
     * Runs after the activity's views exist; hideLoading comes first so a parse failure below
     * does not leave the loading view up.
     */
    @Override
    public void onResponse(String result) {
        activity.hideLoading();

        activity.lessonDetail = new Gson().fromJson(result, LessonDetailResult.Root.class);
        Log.e("=======", "onResponse: "+result );

        activity.titleView.setText(
                activity.lessonDetail.getData().getSubject()
                        + " · " +
                        activity.lessonDetail.getData().getClass_type());

        activity.reportUrl = activity.lessonDetail.getData().getStudent_report_url();

        activity.pagerAdapter.setLessonDetail(activity.lessonDetail);
        // Binds the starting lesson directly rather than relying on the pager's page-selected
        // callback.
        activity.detailFragment.bindCurriculum(activity.lessonDetail, activity.lessonDetail.getData().getCurrent_number());

        // setAdapter comes after setLessonDetail, because getCount reads the stored data.
        activity.viewPager.setAdapter(activity.pagerAdapter);

        activity.viewPager.setCurrentItem(activity.lessonDetail.getData().getCurrent_number());

        //进入页面时，自动处理至“current_number”的位置

        if (!TextUtils.isEmpty(activity.reportUrl)) {
            activity.reportButton.setVisibility(View.VISIBLE);
            activity.reportButton.setText("学习报告");
            activity.reportButton.setOnClickListener(new ReportClickListener(this));
        } else {
            activity.reportButton.setVisibility(View.GONE);
        }
    }
}
