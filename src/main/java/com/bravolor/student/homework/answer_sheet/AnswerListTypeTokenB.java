/*
 * Gson TypeToken subclass that captures List<Answer> as a generic type for deserialization, and
 * also keeps the AnswerSheetHelper given to its constructor.
 */
package com.bravolor.student.homework.answer_sheet;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.Answer;

import java.util.List;

/**
 * Answer List Type Token.
 */
class AnswerListTypeTokenB extends TypeToken<List<Answer>> {
    final AnswerSheetHelper helper;

    /**
     * Constructor.
     */
    AnswerListTypeTokenB(AnswerSheetHelper helper) {
        this.helper = helper;
    }
}
