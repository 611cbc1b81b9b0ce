/*
 * A second Gson type token for List<Integer>, built with the activity for decoding integer arrays.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTokenAlt
  extends TypeToken<List<Integer>>
{
  final DoHomeWorkActivity activity;
  
  IntegerListTokenAlt(DoHomeWorkActivity activity)
  {
    this.activity = activity;
  }
}
