/*
 * Handles a tap on an answer option for a wrong-book or collection question. It shows the correct
 * answer for the tapped option, highlights only that option's button, and shows the student's
 * recorded letter for the same option. The result root and question index are fixed when the
 * listener is built. The adapter supplies every option view so all of them can be reset first.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

import com.bravolor.student.R;
import com.bravolor.student.model.WrongBookAndCollectResult;
import com.bravolor.student.views.HomeWorkButton;
import com.bravolor.student.views.ItemAdapterView;
import com.bravolor.student.views.ItemClickListener;

import java.util.List;

class AnswerOptionClickListener
  implements ItemClickListener
{
  final DoHomeWorkActivity activity;
  final WrongBookAndCollectResult.Root root;
  final int questionIndex;
  final WrongQuestionAdapter adapter;
  
  AnswerOptionClickListener(DoHomeWorkActivity activity, WrongBookAndCollectResult.Root root, int questionIndex, WrongQuestionAdapter adapter)
  {
    this.activity = activity;
    this.root = root;
    this.questionIndex = questionIndex;
    this.adapter = adapter;
  }
  
  @Override
  public void onItemClick(ItemAdapterView<?> parent, View view, int itemIndex, long id)
  {
    // Stays 0 when the stored choice is "A", because that case sets nothing, so "A" still reaches
    // the case 0 label.
    int choiceIndex = 0;
    // The correct answer is read by tapped position, so that list needs at least itemIndex+1
    // entries or get throws.
    this.activity.tvCorrectAnswer.setText(this.root.getData().getQuestions().get(this.questionIndex).getCorrect_answer().get(itemIndex).getChoice());
    // Reset every option button, then highlight the tapped one
    for (int i = 0; i < this.adapter.getViews().size(); i++) {
      ((HomeWorkButton)this.adapter.getViews().get(i).findViewById(R.id.button)).setCircleImageView(R.drawable.option_circle_normal);
    }
    ((HomeWorkButton)view.findViewById(R.id.button)).setCircleImageView(R.mipmap.ic_circle_selected);
    List<WrongBookAndCollectResult.Student_answer> studentAnswers = this.root.getData().getQuestions().get(this.questionIndex).getStudent_answer();
    // With no student answers at all, the label keeps whatever text it already had.
    if (studentAnswers != null)
    {
      int matchIndex = 0;
      boolean found = false;
      // Student answers are keyed by a 1-based id matching the tapped position
      for (int i = 0; i < studentAnswers.size(); i++) {
        // Example: tapping the third option gives itemIndex 2 and matches an answer with id 3. The
        // loop does not stop early, so with duplicate ids the last one wins.
        if (studentAnswers.get(i).getId() == itemIndex + 1)
        {
          matchIndex = i;
          found = true;
        }
      }
      if (found)
      {
        // A choice other than A to D maps to -1, and the label is then emptied.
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
