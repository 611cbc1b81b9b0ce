package com.bravolor.student.homework.dowork;

import android.support.v4.view.ViewPager;

import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.model.WrongBookAndCollectResult;
import com.bravolor.student.photo.util.PhotoCounter;

class HomeWorkPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final DoHomeWorkActivity activity;
  
  HomeWorkPageChangeListener(DoHomeWorkActivity paramDoHomeWorkActivity)
  {
    this.activity = paramDoHomeWorkActivity;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  @Override
  public void onPageSelected(int paramInt)
  {
    // The pager position is 0-based and the counter shown to the user is 1-based, so page 0
    // displays "1".
    this.activity.tvIndex.setText("" + (paramInt + 1));
    // Answer image keys and the photo counter are per question, so both are reset before the new
    // page's state is loaded.
    DoHomeWorkActivity.answerImagePaths.clear();
    PhotoCounter.remaining = 0;
    // Type "1" reads from the collection result, "2" from the homework list and "3" from the
    // wrong-question book; any other value only updates the counter and the position.
    switch (this.activity.type)
    {
    case "1": 
      if (((WrongBookAndCollectResult.Questions)this.activity.collectRoot.getData().getQuestions().get(paramInt)).is_collect()) {
        this.activity.cbCollect.setChecked(true);
      } else {
        this.activity.cbCollect.setChecked(false);
      }
      this.activity.showQuestionOptions(this.activity.collectRoot, paramInt, 1);
      this.activity.questionId = ((WrongBookAndCollectResult.Questions)this.activity.collectRoot.getData().getQuestions().get(paramInt)).getQuestion_id();
      this.activity.questionIndex = ((WrongBookAndCollectResult.Questions)this.activity.collectRoot.getData().getQuestions().get(paramInt)).getQuestion_index();
      break;
    case "2": 
      // The new page's images are loaded before the multi-choice answer is saved and the check
      // boxes are cleared.
      DoHomeWorkActivity.loadAnswerImages(this.activity, (HomeworkBean)this.activity.homeworkList.get(paramInt));
      this.activity.saveMultiAnswer();
      this.activity.clearCheckBoxes();
      if (((HomeworkBean)this.activity.homeworkList.get(paramInt)).getIs_collect()) {
        this.activity.cbCollect.setChecked(true);
      } else {
        this.activity.cbCollect.setChecked(false);
      }
      // Saved answers are not restored into the inputs for a homework item whose status is "3".
      if (!((HomeworkBean)this.activity.homeworkList.get(paramInt)).getStatus().equals("3")) {
        DoHomeWorkActivity.restoreAnswerState(this.activity, (HomeworkBean)this.activity.homeworkList.get(paramInt), paramInt);
      }
      DoHomeWorkActivity.setupQuestionPanel(this.activity, this.activity.homeworkList, paramInt);
      DoHomeWorkActivity.showCorrectAnswer(this.activity, this.activity.homeworkList, paramInt);
      this.activity.questionId = ((HomeworkBean)this.activity.homeworkList.get(paramInt)).getQuestion_id();
      // The homework bean's question index is parsed from its value, so a non-numeric index throws
      // here.
      this.activity.questionIndex = Integer.valueOf(((HomeworkBean)this.activity.homeworkList.get(paramInt)).getQuestion_index()).intValue();
      DoHomeWorkActivity.showAssessmentIcon(this.activity, this.activity.homeworkList, paramInt);
      break;
    case "3": 
      if (((WrongBookAndCollectResult.Questions)this.activity.wrongBookRoot.getData().getQuestions().get(paramInt)).is_collect()) {
        this.activity.cbCollect.setChecked(true);
      } else {
        this.activity.cbCollect.setChecked(false);
      }
      this.activity.showQuestionOptions(this.activity.wrongBookRoot, paramInt, 3);
      this.activity.questionId = ((WrongBookAndCollectResult.Questions)this.activity.wrongBookRoot.getData().getQuestions().get(paramInt)).getQuestion_id();
      this.activity.questionIndex = ((WrongBookAndCollectResult.Questions)this.activity.wrongBookRoot.getData().getQuestions().get(paramInt)).getQuestion_index();
      break;
    default: 
      break;
    }
    // The current position is written last, so the calls above still see the previously shown
    // page's position.
    this.activity.currentPosition = paramInt;
  }
}
