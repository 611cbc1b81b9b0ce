/*
 * Gson type token for List<Integer>, used by AnswerPagerAdapter to read the option-count array.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken extends TypeToken<List<Integer>> {
    IntegerListTypeToken(AnswerPagerAdapter adapter) {
        super();
    }
}
