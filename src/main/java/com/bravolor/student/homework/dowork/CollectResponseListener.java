package com.bravolor.student.homework.dowork;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.Toast;

import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.ArrayList;
import java.util.List;

class CollectResponseListener
  implements com.android.volley.Response.Listener<String>
{
  final DoHomeWorkActivity activity;
  final CheckBox checkBox;
  final boolean collected;
  
  CollectResponseListener(DoHomeWorkActivity paramDoHomeWorkActivity, CheckBox paramCheckBox, boolean paramBoolean)
  {
    this.activity = paramDoHomeWorkActivity;
    this.checkBox = paramCheckBox;
    this.collected = paramBoolean;
  }
  
  @Override
  public void onResponse(String paramString)
  {
    Log.e("=======", "onResponse: " + paramString);
    switch (this.activity.type)
    {
    case "1": 
      // In the collection list an uncollected question is removed from the pager
      DoHomeWorkActivity.clearCollect(this.activity, this.activity.currentPosition);
      // Removing the last remaining collected question closes the screen instead of leaving an
      // empty pager.
      if (this.activity.collectRoot.getData().getQuestions().size() == 1)
      {
        this.activity.finish();
        break;
      }
      this.activity.collectRoot.getData().getQuestions().remove(this.activity.currentPosition);
      int i = this.activity.collectRoot.getData().getQuestions().size();
      List<String> urls = new ArrayList<>();
      for (int k = 0; k < i; k++) {
        urls.add(((WrongBookAndCollectResult.Questions)this.activity.collectRoot.getData().getQuestions().get(k)).getQuestion_url());
      }
      this.activity.pagerAdapter.setData(this.activity.collectRoot.getData().getQuestions().size(), urls, null, this.activity);
      this.activity.pagerAdapter.reset();
      this.activity.pagerAdapter.notifyDataSetChanged();
      // j is the position from before the removal; the item that followed the removed one now
      // occupies that slot.
      int j = this.activity.currentPosition;
      // When the removed question was the last one, the pager steps back to the new last item.
      if (this.activity.collectRoot.getData().getQuestions().size() == this.activity.currentPosition + 1)
      {
        this.activity.contentViewPager.setCurrentItem(i - 1);
        this.activity.tvTotal.setText("/" + i);
        this.activity.tvIndex.setText("" + i);
      }
      else
      {
        this.activity.contentViewPager.setCurrentItem(j);
        this.activity.tvTotal.setText("/" + i);
        this.activity.tvIndex.setText("" + (j + 1));
      }
      // Note that j can equal the new size here, and reading list index j then fails.
      this.activity.showQuestionOptions(this.activity.collectRoot, j, 1);
      this.activity.questionId = ((WrongBookAndCollectResult.Questions)this.activity.collectRoot.getData().getQuestions().get(j)).getQuestion_id();
      this.activity.questionIndex = ((WrongBookAndCollectResult.Questions)this.activity.collectRoot.getData().getQuestions().get(j)).getQuestion_index();
      break;
    case "2": 
      ((HomeworkBean)this.activity.homeworkList.get(this.activity.currentPosition)).setIs_collect(this.checkBox.isChecked());
      break;
    case "3": 
      ((WrongBookAndCollectResult.Questions)this.activity.wrongBookRoot.getData().getQuestions().get(this.activity.currentPosition)).setIs_collect(this.checkBox.isChecked());
      break;
    default: 
      break;
    }
    this.activity.hideLoading();
    if (this.collected) {
      Toast.makeText(this.activity, "已收藏", 0).show();
    } else {
      Toast.makeText(this.activity, "取消收藏", 0).show();
    }
  }
}
