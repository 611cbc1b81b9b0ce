package com.bravolor.student.homework.dowork;

import android.view.View;

import com.bravolor.student.model.WrongBookAndCollectResult;
import com.bravolor.student.views.HomeWorkButton;
import com.bravolor.student.views.ItemAdapterView;
import com.bravolor.student.views.ItemClickListener;

import java.util.List;

/**
 * Shows the correct answer and the student's answer for the tapped sub-question of a wrong-book or
 * collection question.
 */
class AnswerOptionClickListener
  implements ItemClickListener
{
  final DoHomeWorkActivity activity;
  final WrongBookAndCollectResult.Root root;
  final int questionIndex;
  final WrongQuestionAdapter adapter;
  
  AnswerOptionClickListener(DoHomeWorkActivity paramDoHomeWorkActivity, WrongBookAndCollectResult.Root paramRoot, int paramInt, WrongQuestionAdapter paramWrongQuestionAdapter)
  {
    this.activity = paramDoHomeWorkActivity;
    this.root = paramRoot;
    this.questionIndex = paramInt;
    this.adapter = paramWrongQuestionAdapter;
  }
  
  @Override
  public void onItemClick(ItemAdapterView<?> paramItemAdapterView, View paramView, int paramInt, long paramLong)
  {
    int choiceIndex = 0;
    // The tapped position indexes the correct-answer list directly, so that list must have at
    // least as many entries as there are option buttons.
    this.activity.tvCorrectAnswer.setText(((WrongBookAndCollectResult.Correct_answer)((WrongBookAndCollectResult.Questions)this.root.getData().getQuestions().get(this.questionIndex)).getCorrect_answer().get(paramInt)).getChoice());
    // Reset every option button, then highlight the tapped one
    for (int i = 0; i < this.adapter.getViews().size(); i++) {
      ((HomeWorkButton)((View)this.adapter.getViews().get(i)).findViewById(2131558665)).setCircleImageView(2130837593);
    }
    ((HomeWorkButton)paramView.findViewById(2131558665)).setCircleImageView(2130903179);
    List<WrongBookAndCollectResult.Student_answer> studentAnswers = ((WrongBookAndCollectResult.Questions)this.root.getData().getQuestions().get(this.questionIndex)).getStudent_answer();
    // When the question has no student answers, the student-answer text keeps whatever it showed
    // before.
    if (studentAnswers != null)
    {
      int matchIndex = 0;
      boolean found = false;
      // Student answers are keyed by a 1-based id matching the tapped position
      for (int i = 0; i < studentAnswers.size(); i++) {
        // No break follows a match, so if several entries share the id, the last one wins.
        if (studentAnswers.get(i).getId() == paramInt + 1)
        {
          matchIndex = i;
          found = true;
        }
      }
      if (found)
      {
        // A choice other than A to D maps to -1, and the label is then left unchanged.
        switch (studentAnswers.get(matchIndex).getChoice())
        {
        case "A": 
          break;
        case "B": 
          choiceIndex = 1;
          break;
        case "C": 
          choiceIndex = 2;
          break;
        case "D": 
          choiceIndex = 3;
          break;
        default: 
          choiceIndex = -1;
          break;
        }
        switch (choiceIndex)
        {
        case 0: 
          this.activity.tvStudentAnswer.setText("A");
          break;
        case 1: 
          this.activity.tvStudentAnswer.setText("B");
          break;
        case 2: 
          this.activity.tvStudentAnswer.setText("C");
          break;
        case 3: 
          this.activity.tvStudentAnswer.setText("D");
          break;
        default: 
          this.activity.tvStudentAnswer.setText("");
          break;
        }
      }
      else
      {
        this.activity.tvStudentAnswer.setText("");
      }
    }
  }
}
