/*
 * Gson type token for a list of correct-answer entries, created by the homework option listener
 * when it parses an answer string.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

class CorrectAnswerListToken
  extends TypeToken<List<WrongBookAndCollectResult.Correct_answer>>
{
  final HomeworkOptionClickListener listener;
  
  CorrectAnswerListToken(HomeworkOptionClickListener listener)
  {
    this.listener = listener;
  }
}
