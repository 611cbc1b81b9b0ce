/*
 * Handles the message with what == 1, sent once homework has loaded, by building a
 * ViewpagerAdapter with one page per question. Each page gets the question's image URL, plus its
 * answer text for question type "2" or an empty string otherwise. It then picks the starting page:
 * activity.page, or the first wrong question when page is -1. The collect, feedback and answer
 * texts and the shown page are updated for that index. The show-answer button is hidden when
 * answers are not editable, and the loading indicator is hidden. Other message codes are ignored.
 */
package com.bravolor.student.homework.dowork;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class DoHomeWorkHandler extends Handler {
    final DoHomeWorkActivity activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so this must be
     * created on the UI thread for handleMessage to update views.
     */
    DoHomeWorkHandler(DoHomeWorkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.tvTotal.setText("/"+activity.homeworkList.size());

                List<String> imageUrlList = new ArrayList<>();
                List<String> imageAnswerList = new ArrayList<>();
                for (int i = 0; i < activity.homeworkList.size(); i++) {
                    imageUrlList.add(activity.homeworkList.get(i).getQuestion_url());
                    // Keeps the answer list index-aligned with the URL list: type "2" questions
                    // contribute their answer, all others an empty string.
                    if(activity.homeworkList.get(i).getQuestion_type().equals("2")) {
                        imageAnswerList.add(activity.homeworkList.get(i).getAnswer());
                    }else {
                        imageAnswerList.add("");
                    }
                }

                activity.pagerAdapter = new ViewpagerAdapter();
                activity.pagerAdapter.setData(activity.homeworkList.size(), imageUrlList, imageAnswerList, activity);
                activity.contentViewPager.setAdapter(activity.pagerAdapter);

                // page == -1 opens at the first wrong question; question_index is 1-based, hence
                // the -1. With no wrong question it opens at the first one.
                if (activity.page == -1 && activity.wrongHomeworkList.size() == 0) {
                    activity.page = 0;
                }
                if(activity.page == -1) {
                    // The string index is parsed each time it is used. For example, "3" selects
                    // homeworkList item 2 for the collect text, the page, the feedback and the
                    // answer text alike.
                    activity.updateCollectText(activity.homeworkList, Integer.valueOf(activity.wrongHomeworkList.get(0).getQuestion_index())-1 );

                    activity.showHomeworkPage(activity.homeworkList.get(Integer.valueOf(activity.wrongHomeworkList.get(0).getQuestion_index())-1), Integer.valueOf(activity.wrongHomeworkList.get(0).getQuestion_index())-1 );

                    activity.updateFeedbackText(activity.homeworkList, Integer.valueOf(activity.wrongHomeworkList.get(0).getQuestion_index()) - 1);
                    activity.updateAnswerText(activity.homeworkList, Integer.valueOf(activity.wrongHomeworkList.get(0).getQuestion_index()) - 1);

                    if(activity.wrongHomeworkList.size() != 0) {
                        activity.contentViewPager.setCurrentItem(Integer.valueOf(activity.wrongHomeworkList.get(0).getQuestion_index()) - 1);
                    }
                }else {
                    // Otherwise page is used directly as a 0-based position into homeworkList.
                    activity.updateCollectText(activity.homeworkList, activity.page );
                    activity.showHomeworkPage(activity.homeworkList.get(activity.page), activity.page );
                    activity.contentViewPager.setCurrentItem(activity.page);

                    activity.updateFeedbackText(activity.homeworkList, activity.page);
                    activity.updateAnswerText(activity.homeworkList, activity.page);
                }

                // When answers cannot be edited, the show-answer button is removed from the layout
                // entirely.
                if(!activity.isAnswerEditable) {
                    activity.btnShowAnswer.setVisibility(View.GONE);
                }

                activity.hideLoading();
                break;
        }
    }
}
