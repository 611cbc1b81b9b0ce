/*
 * Gson type token for List<Answer>, subclassed so the generic argument survives erasure and
 * getType() returns it.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.Answer;

import java.util.List;

class AnswerListToken
  extends TypeToken<List<Answer>>
{
  final DoHomeWorkActivity activity;
  
  AnswerListToken(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
}
