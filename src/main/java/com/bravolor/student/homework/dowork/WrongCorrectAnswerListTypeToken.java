/*
 * Gson type token for List<Correct_answer>, used by WrongQuestionAdapter to serialize a question's
 * correct answers to JSON before converting them.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

class WrongCorrectAnswerListTypeToken extends TypeToken<List<WrongBookAndCollectResult.Correct_answer>> {
    WrongCorrectAnswerListTypeToken(WrongQuestionAdapter adapter) {
        super();
    }
}
