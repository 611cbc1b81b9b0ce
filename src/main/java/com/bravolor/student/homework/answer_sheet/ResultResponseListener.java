/*
 * Volley success callback that parses the result JSON into the activity's result field and then
 * fills its score and ranking views. With no ranking, or at most one classmate, it shows only this
 * attempt's score rate and hides the score layout. Otherwise it fills the submit, total-score and
 * objective rank views, showing "- -" for a rank of 0. Views are filled first, then showResult
 * runs, and hideLoading is called last.
 */
package com.bravolor.student.homework.answer_sheet;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.bravolor.student.model.HomeworkQuestionResult;

/**
 * Result response listener.
 */
class ResultResponseListener implements Response.Listener<String> {
    final HomeWorkResultActivity activity;

    /**
     * Constructor.
     */
    ResultResponseListener(HomeWorkResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("=============", "onResponse: " + response);
        // Stored on the activity so that showResult and later code read the same parsed object.
        // Gson throws JsonSyntaxException on malformed JSON, and the steps below are then skipped.
        activity.result = new Gson().fromJson(response, HomeworkQuestionResult.Root.class);

        activity.correctCountView.setText("" + activity.result.getData().getResult().getTotal_score_rate());
        // A missing ranking, or a classmate count of 0 or 1, means there is no class to rank
        // against. For example, a count of 1 takes this branch and shows only the score rate.
        if (activity.result.getData().getResult().getRanking() == null || activity.result.getData().getResult().getRanking().getClass_mate_count() <= 1) {

            activity.summaryView.setText("本次作答得分率" + activity.result.getData().getResult().getLatest_patch_score_rate() + "%");
            activity.scoreLayout.setVisibility(View.GONE);
        } else {
            activity.submitRankView.setText("NO." + activity.result.getData().getResult().getRanking().getSubmit_time_rank());
            activity.submitRankLabel.setText("提交作业");


            // A class rank of 0 shows "- -" and hides the summary line. Otherwise the rank is
            // shown as "rank/count", such as 3/40. The percent is truncated by the int cast, so
            // 12.7 is shown as 12.
            if (activity.result.getData().getResult().getRanking().getClass_rank() == 0) {
                activity.classRankView.setText("- -");
                activity.summaryView.setVisibility(View.GONE);
            } else {
                activity.classRankView.setText(activity.result.getData().getResult().getRanking().getClass_rank() + "/" + activity.result.getData().getResult().getRanking().getClass_mate_count());
                activity.summaryView.setText("您在同课程学生中作业排名前" + (int) activity.result.getData().getResult().getRanking().getSame_product_class_rank_percent() + "%");
            }

            activity.classRankLabel.setText("总分排名");

            // The objective rank follows the same rule: 0 shows "- -", otherwise "rank/count"
            // against the same classmate count.
            if (activity.result.getData().getResult().getRanking().getObjective_class_rank() == 0) {
                activity.objectiveRankView.setText("- -");
            } else {
                activity.objectiveRankView.setText(activity.result.getData().getResult().getRanking().getObjective_class_rank() + "/" + activity.result.getData().getResult().getRanking().getClass_mate_count());
            }
            activity.objectiveRankLabel.setText("客观题排名");
        }


        // Runs after every summary view is set, and the loading indicator is hidden only once the
        // result is shown.
        activity.showResult(activity.result);
        activity.hideLoading();
    }
}
