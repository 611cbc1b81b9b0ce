/*
 * Gson TypeToken subclass capturing List<Integer> for deserialization, also holding the
 * AnswerSheetHelper given to its constructor.
 */
package com.bravolor.student.homework.answer_sheet;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Integer List Type Token.
 */
class IntegerListTypeTokenA extends TypeToken<List<Integer>> {
    final AnswerSheetHelper helper;

    /**
     * Constructor.
     */
    IntegerListTypeTokenA(AnswerSheetHelper helper) {
        this.helper = helper;
    }
}
