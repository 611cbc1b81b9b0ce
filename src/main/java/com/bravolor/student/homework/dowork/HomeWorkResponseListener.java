/*
 * Handles a successful homework list request. It hides loading, parses the JSON into
 * OneLessonResult.Root and hands it to the list adapter. It then builds per-assignment rate, order
 * and status lists that feed a new AssignmentProgressView.
 */
package com.bravolor.student.homework.dowork;

import android.util.Log;

import com.google.gson.Gson;
import com.bravolor.student.model.OneLessonResult;

class HomeWorkResponseListener implements com.android.volley.Response.Listener<String> {

    final private HomeWorkPagerActivity activity;

    HomeWorkResponseListener(HomeWorkPagerActivity homeWorkPagerActivity) {
        activity = homeWorkPagerActivity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        activity.response = new Gson().fromJson(response, OneLessonResult.Root.class);
        // The data is set before the adapter is attached, because the attached adapter reads it
        // for its item count.
        activity.adapter.setData(activity.response, activity);
        activity.recyclerView.setAdapter(activity.adapter);
        Log.e("HomeWorkPagerActivity", "onResponse: " + response);
        for (int i = 0; i < activity.response.getData().getAssignments().size(); i++) {
            // Rates arrive as percentages and are stored as fractions, so 85 becomes 0.85.
            activity.gainRates.add(activity.response.getData().getAssignments().get(i).getGain_score_rate() / 100d);
            activity.assignmentOrders.add(activity.response.getData().getAssignments().get(i).getAssignment_order());
            // Status is 1 when any question is unchecked, otherwise 2 when any is unfinished,
            // otherwise 0. Unchecked wins even when unfinished questions also exist.
            if (activity.response.getData().getAssignments().get(i).getUnchecked_count() != 0) {
                // 未批改
                activity.statuses.add(1);
            } else {
                // 未完成
                if (activity.response.getData().getAssignments().get(i).getUnfinished_count() != 0) {
                    activity.statuses.add(2);
                } else {
                    activity.statuses.add(0);  //已完成
                }
            }
        }
        activity.container.addView(new AssignmentProgressView(activity, activity.assignmentOrders, activity.gainRates, activity.statuses));
    }
}
