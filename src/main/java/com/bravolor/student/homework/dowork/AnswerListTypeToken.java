/*
 * Gson type token for List<Answer>, letting AnswerPagerAdapter turn the stored answer JSON into
 * Answer objects.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.Answer;

import java.util.List;

class AnswerListTypeToken extends TypeToken<List<Answer>> {
    AnswerListTypeToken(AnswerPagerAdapter adapter) {
        super();
    }
}
