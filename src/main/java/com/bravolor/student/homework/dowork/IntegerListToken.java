/*
 * Gson type token for List<Integer>, so JSON number arrays decode with their element type kept.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListToken
  extends TypeToken<List<Integer>>
{
  final DoHomeWorkActivity activity;
  
  IntegerListToken(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
}
