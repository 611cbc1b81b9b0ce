/*
 * A third Gson type token for List<Integer>, subclassed so getType() keeps the Integer argument.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTokenB
  extends TypeToken<List<Integer>>
{
  final DoHomeWorkActivity activity;
  
  IntegerListTokenB(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
}
