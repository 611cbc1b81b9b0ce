/*
 * Keeps the activity in step with the question pager. On each page selection it updates the index
 * label and clears the pending answer images and the photo count. It then loads that question's
 * collect state, options and ids from the source chosen by type. Type "2" works on the homework
 * list and also saves, clears and restores answer state. Types "1" and "3" read the collection or
 * wrong-book results. currentPosition is written last, so anything called inside the switch still
 * sees the page being left.
 */
package com.bravolor.student.homework.dowork;

import android.support.v4.view.ViewPager;

import com.bravolor.student.photo.util.PhotoCounter;

class HomeWorkPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final DoHomeWorkActivity activity;
  
  HomeWorkPageChangeListener(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    this.activity.tvIndex.setText("" + (position + 1));
    // Image paths and the remaining-photo count are reset on every page change, before the new
    // question's images are loaded.
    DoHomeWorkActivity.answerImagePaths.clear();
    PhotoCounter.remaining = 0;
    switch (this.activity.type)
    {
    case "1": 
      if (this.activity.collectRoot.getData().getQuestions().get(position).is_collect()) {
        this.activity.cbCollect.setChecked(true);
      } else {
        this.activity.cbCollect.setChecked(false);
      }
      this.activity.showQuestionOptions(this.activity.collectRoot, position, 1);
      this.activity.questionId = this.activity.collectRoot.getData().getQuestions().get(position).getQuestion_id();
      this.activity.questionIndex = this.activity.collectRoot.getData().getQuestions().get(position).getQuestion_index();
      break;
    case "2": 
      DoHomeWorkActivity.loadAnswerImages(this.activity, this.activity.homeworkList.get(position));
      // Called before clearCheckBoxes, while the check boxes still hold their state from the page
      // being left.
      this.activity.saveMultiAnswer();
      this.activity.clearCheckBoxes();
      if (this.activity.homeworkList.get(position).getIs_collect()) {
        this.activity.cbCollect.setChecked(true);
      } else {
        this.activity.cbCollect.setChecked(false);
      }
      // Status "3" skips restoring the saved answer state. getStatus must not return null, or
      // equals throws.
      if (!this.activity.homeworkList.get(position).getStatus().equals("3")) {
        DoHomeWorkActivity.restoreAnswerState(this.activity, this.activity.homeworkList.get(position), position);
      }
      DoHomeWorkActivity.setupQuestionPanel(this.activity, this.activity.homeworkList, position);
      DoHomeWorkActivity.showCorrectAnswer(this.activity, this.activity.homeworkList, position);
      this.activity.questionId = this.activity.homeworkList.get(position).getQuestion_id();
      // For homework items question_index is a string, so it is parsed here; a non-numeric value
      // throws NumberFormatException.
      this.activity.questionIndex = Integer.parseInt(this.activity.homeworkList.get(position).getQuestion_index());
      DoHomeWorkActivity.showAssessmentIcon(this.activity, this.activity.homeworkList, position);
      break;
    case "3": 
      if (this.activity.wrongBookRoot.getData().getQuestions().get(position).is_collect()) {
        this.activity.cbCollect.setChecked(true);
      } else {
        this.activity.cbCollect.setChecked(false);
      }
      this.activity.showQuestionOptions(this.activity.wrongBookRoot, position, 3);
      this.activity.questionId = this.activity.wrongBookRoot.getData().getQuestions().get(position).getQuestion_id();
      this.activity.questionIndex = this.activity.wrongBookRoot.getData().getQuestions().get(position).getQuestion_index();
      break;
    default: 
      break;
    }
    this.activity.currentPosition = position;
  }
}
