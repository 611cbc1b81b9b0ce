/*
 * Handles the reply that lists collected or wrong questions for review. It parses the JSON with
 * Gson and ends the screen with a toast when the list is empty; otherwise it stores the root by
 * type, builds one question page per URL and shows the first question's options and ids.
 * Everything is written into DoHomeWorkActivity fields, so that activity's type must already be
 * set when the reply arrives.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.Gson;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的题（type "1"）或错题（type "3"）：每题一页，从第一题开始。
 */
class ReviewQuestionsListener implements com.android.volley.Response.Listener<String> {
    final DoHomeWorkActivity activity;

    ReviewQuestionsListener(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        WrongBookAndCollectResult.Root root = new Gson().fromJson(response, WrongBookAndCollectResult.Root.class);
        List<WrongBookAndCollectResult.Questions> questions = root.getData().getQuestions();
        // Returns before any field is set, so the activity finishes with collectRoot and
        // wrongBookRoot unchanged.
        if (questions.isEmpty()) {
            activity.showToast("暂无题目");
            activity.finish();
            return;
        }
        // Any type other than "1" is stored as the wrong-book root, so "3" lands in the else
        // branch.
        if (activity.type.equals("1")) {
            activity.collectRoot = root;
        } else {
            activity.wrongBookRoot = root;
        }
        List<String> urls = new ArrayList<>();
        for (WrongBookAndCollectResult.Questions question : questions) {
            urls.add(question.getQuestion_url());
        }
        activity.tvTotal.setText("/" + urls.size());
        activity.pagerAdapter = new ViewpagerAdapter();
        // Null answers mean the pages never inject answer pictures after loading.
        activity.pagerAdapter.setData(urls.size(), urls, null, activity);
        activity.contentViewPager.setAdapter(activity.pagerAdapter);
        // Integer.valueOf throws NumberFormatException if type is not numeric text.
        activity.showQuestionOptions(root, 0, Integer.valueOf(activity.type));
        activity.questionId = questions.get(0).getQuestion_id();
        activity.questionIndex = questions.get(0).getQuestion_index();
    }
}
