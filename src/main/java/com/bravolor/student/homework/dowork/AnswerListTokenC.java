/*
 * A third Gson type token for List<Answer>, subclassed so getType() keeps the Answer element type.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.Answer;

import java.util.List;

class AnswerListTokenC
  extends TypeToken<List<Answer>>
{
  final DoHomeWorkActivity activity;
  
  AnswerListTokenC(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
}
