/*
 * Gson type token for a list of Answerfileurl that also holds the ViewpagerAdapter passed in when
 * it is created.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.Answerfileurl;

import java.util.List;

class AnswerFileListToken extends TypeToken<List<Answerfileurl>> {
    final ViewpagerAdapter adapter;

    AnswerFileListToken(ViewpagerAdapter viewpagerAdapter) {
        adapter = viewpagerAdapter;
    }
}
