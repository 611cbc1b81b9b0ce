/*
 * Handles a tap on an answer option for a question in the raw homework list. On every tap it
 * decodes that item's correct and student answers from JSON strings with Gson. It then highlights
 * the tapped button and shows the correct choice and the student's letter for the same option. The
 * list and position are fixed when the listener is built, and the adapter supplies the option
 * views to reset.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

import com.google.gson.Gson;
import com.bravolor.student.R;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.model.WrongBookAndCollectResult;
import com.bravolor.student.views.HomeWorkButton;
import com.bravolor.student.views.ItemAdapterView;
import com.bravolor.student.views.ItemClickListener;

import java.util.List;

class HomeworkOptionClickListener
  implements ItemClickListener
{
  final DoHomeWorkActivity activity;
  /**
   * Raw list; each element is cast to HomeworkBean when it is read.
   */
  final List homeworks;
  final int position;
  final HomeworkGridAdapter adapter;
  
  HomeworkOptionClickListener(DoHomeWorkActivity activity, List homeworks, int position, HomeworkGridAdapter adapter)
  {
    this.activity = activity;
    this.homeworks = homeworks;
    this.position = position;
    this.adapter = adapter;
  }
  
  @Override
  public void onItemClick(ItemAdapterView<?> parent, View view, int itemIndex, long id)
  {
    // Stays 0 when the stored choice is "A", since that case sets nothing, so the label then shows
    // "A".
    int choiceIndex = 0;
    // Parsed again on every tap rather than cached; the decoded list needs at least itemIndex+1
    // entries or get throws.
    List correctAnswers = new Gson().fromJson(((HomeworkBean)this.homeworks.get(this.position)).getCorrect_answer(), new CorrectAnswerListToken(this).getType());
    // Reset every option button, then highlight the tapped one
    for (int i = 0; i < this.adapter.getViews().size(); i++) {
      ((HomeWorkButton)this.adapter.getViews().get(i).findViewById(R.id.button)).setCircleImageView(R.drawable.option_circle_normal);
    }
    ((HomeWorkButton)view.findViewById(R.id.button)).setCircleImageView(R.mipmap.ic_circle_selected);
    this.activity.tvCorrectAnswer.setText(((WrongBookAndCollectResult.Correct_answer)correctAnswers.get(itemIndex)).getChoice());
    // A null answer string makes Gson return null, and the check below then leaves the label
    // unchanged.
    List studentAnswers = new Gson().fromJson(((HomeworkBean)this.homeworks.get(this.position)).getAnswer(), new StudentAnswerListToken(this).getType());
    if (studentAnswers != null)
    {
      int matchIndex = 0;
      boolean found = false;
      // Student answers are keyed by a 1-based id matching the tapped position
      for (int i = 0; i < studentAnswers.size(); i++) {
        // Example: the second option has itemIndex 1 and matches id 2. With duplicate ids the last
        // match wins, because the loop runs to the end.
        if (((WrongBookAndCollectResult.Student_answer)studentAnswers.get(i)).getId() == itemIndex + 1)
        {
          matchIndex = i;
          found = true;
        }
      }
      if (found)
      {
        // A choice outside A to D maps to -1 and empties the label.
        switch (((WrongBookAndCollectResult.Student_answer)studentAnswers.get(matchIndex)).getChoice())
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
