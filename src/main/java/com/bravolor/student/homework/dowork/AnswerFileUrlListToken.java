/*
 * Type token that lets Gson decode a JSON array into a List<Answerfileurl>, keeping a reference to
 * the activity that created it.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.Answerfileurl;

import java.util.List;

class AnswerFileUrlListToken
  extends TypeToken<List<Answerfileurl>>
{
  final DoHomeWorkActivity activity;
  
  AnswerFileUrlListToken(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
}
