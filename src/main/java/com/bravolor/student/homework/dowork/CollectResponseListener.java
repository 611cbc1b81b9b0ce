/*
 * Volley success callback for a collect or uncollect request; what it updates depends on the
 * activity's type. Type "1" removes the question from the collection list and rebuilds the pager
 * around the remaining ones. Types "2" and "3" copy the check box state into the homework item or
 * wrong-book question at currentPosition. Every path then hides loading and shows a toast chosen
 * by collected.
 */
package com.bravolor.student.homework.dowork;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

class CollectResponseListener
  implements com.android.volley.Response.Listener<String>
{
  final DoHomeWorkActivity activity;
  final CheckBox checkBox;
  final boolean collected;
  
  CollectResponseListener(DoHomeWorkActivity activity, CheckBox checkBox, boolean collected)
  {
    this.activity = activity;
    this.checkBox = checkBox;
    this.collected = collected;
  }
  
  @Override
  public void onResponse(String response)
  {
    Log.e("=======", "onResponse: " + response);
    switch (this.activity.type)
    {
    case "1": 
      // In the collection list an uncollected question is removed from the pager
      DoHomeWorkActivity.clearCollect(this.activity, this.activity.currentPosition);
      // With one question left, the activity finishes. The break only leaves the switch, so
      // hideLoading and the toast below still run.
      if (this.activity.collectRoot.getData().getQuestions().size() == 1)
      {
        this.activity.finish();
        break;
      }
      this.activity.collectRoot.getData().getQuestions().remove(this.activity.currentPosition);
      int count = this.activity.collectRoot.getData().getQuestions().size();
      // URLs are rebuilt from the shortened list so each pager page lines up with a remaining
      // question.
      List<String> urls = new ArrayList<>();
      for (int i = 0; i < count; i++) {
        urls.add(this.activity.collectRoot.getData().getQuestions().get(i).getQuestion_url());
      }
      this.activity.pagerAdapter.setData(this.activity.collectRoot.getData().getQuestions().size(), urls, null, this.activity);
      this.activity.pagerAdapter.reset();
      this.activity.pagerAdapter.notifyDataSetChanged();
      // current is the position from before the removal; the item that followed the removed one now
      // occupies that slot.
      int current = this.activity.currentPosition;
      // Example: with 5 questions and position 3, 4 remain, so the pager moves to item 3 and the
      // index reads 4. With position 1 it stays on item 1 and the index reads 2.
      if (this.activity.collectRoot.getData().getQuestions().size() == this.activity.currentPosition + 1)
      {
        this.activity.contentViewPager.setCurrentItem(count - 1);
        this.activity.tvTotal.setText("/" + count);
        this.activity.tvIndex.setText("" + count);
      }
      else
      {
        this.activity.contentViewPager.setCurrentItem(current);
        this.activity.tvTotal.setText("/" + count);
        this.activity.tvIndex.setText("" + (current + 1));
      }
      // Note that current can equal the new size here, and reading list index current then fails.
      this.activity.showQuestionOptions(this.activity.collectRoot, current, 1);
      this.activity.questionId = this.activity.collectRoot.getData().getQuestions().get(current).getQuestion_id();
      this.activity.questionIndex = this.activity.collectRoot.getData().getQuestions().get(current).getQuestion_index();
      break;
    case "2": 
      // The check box already shows the new state, so its value is copied into the in-memory
      // homework item.
      this.activity.homeworkList.get(this.activity.currentPosition).setIs_collect(this.checkBox.isChecked());
      break;
    case "3": 
      this.activity.wrongBookRoot.getData().getQuestions().get(this.activity.currentPosition).setIs_collect(this.checkBox.isChecked());
      break;
    default: 
      break;
    }
    this.activity.hideLoading();
    // The toast reflects the requested state, not a value returned in the response.
    if (this.collected) {
      Toast.makeText(this.activity, "已收藏", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this.activity, "取消收藏", Toast.LENGTH_SHORT).show();
    }
  }
}
