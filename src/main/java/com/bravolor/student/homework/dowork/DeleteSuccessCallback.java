/*
 * On a successful delete, removes the current question from the activity's wrong-book list and
 * rebuilds the pager around the remaining questions. If the deleted question was the only one, it
 * closes the activity instead. The image URL list is rebuilt from the remaining questions and
 * passed to the pager adapter without an answer list; the adapter is then reset and notified. The
 * current position is kept unless it now lies past the end. The counter, options, question id and
 * question index are refreshed for the question now shown, and the loading indicator is hidden on
 * both paths.
 */
package com.bravolor.student.homework.dowork;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class DeleteSuccessCallback implements com.android.volley.Response.Listener<String> {
    final DeleteQuestionClickListener clickListener;

    DeleteSuccessCallback(DeleteQuestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(String response) {
        Log.e("==========", "onResponse: "+response);

        // With a single question left, removing it would leave nothing to show, so the screen
        // closes instead of rebuilding the pager.
        if(clickListener.activity.wrongBookRoot.getData().getQuestions().size() == 1) {
            clickListener.activity.finish();
        }else {
            clickListener.activity.wrongBookRoot.getData().getQuestions().remove(clickListener.activity.currentPosition);
            int count = clickListener.activity.wrongBookRoot.getData().getQuestions().size();

            List<String> imageUrlList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                imageUrlList.add(clickListener.activity.wrongBookRoot.getData().getQuestions().get(i).getQuestion_url());
            }

            clickListener.activity.pagerAdapter.setData(clickListener.activity.wrongBookRoot.getData().getQuestions().size(), imageUrlList, null, clickListener.activity );
            clickListener.activity.pagerAdapter.reset();
            clickListener.activity.pagerAdapter.notifyDataSetChanged();
            int current = clickListener.activity.currentPosition;
            // Example: with 5 questions and position 4 current, removal leaves size 4, which
            // equals current, so the pager moves to position 3 and the counter shows 4/4.
            if(clickListener.activity.wrongBookRoot.getData().getQuestions().size() == current) {
                // the removed question was the last one, move to the new last one
                current = count-1;
                clickListener.activity.contentViewPager.setCurrentItem(count-1);

                clickListener.activity.tvTotal.setText("/"+count);
                clickListener.activity.tvIndex.setText(""+count);
            }else {
                clickListener.activity.contentViewPager.setCurrentItem(current);

                clickListener.activity.tvTotal.setText("/"+count);
                clickListener.activity.tvIndex.setText(""+(current+1));
            }

            // Refreshes the options, then questionId and questionIndex, for the question now
            // shown, so a further delete targets it rather than the removed one.
            clickListener.activity.showQuestionOptions(clickListener.activity.wrongBookRoot, current, 3);

            clickListener.activity.questionId = clickListener.activity.wrongBookRoot.getData().getQuestions().get(current).getQuestion_id();

            clickListener.activity.questionIndex = clickListener.activity.wrongBookRoot.getData().getQuestions().get(current).getQuestion_index();
        }
        clickListener.activity.hideLoading();
    }
}
