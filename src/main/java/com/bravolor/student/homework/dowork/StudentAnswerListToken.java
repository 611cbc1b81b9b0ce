/*
 * Gson type token for a list of student-answer entries, created by the homework option listener
 * when it parses an answer string.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

class StudentAnswerListToken
  extends TypeToken<List<WrongBookAndCollectResult.Student_answer>>
{
  final HomeworkOptionClickListener listener;
  
  StudentAnswerListToken(HomeworkOptionClickListener listener)
  {
    this.listener = listener;
  }
}
