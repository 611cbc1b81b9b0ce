/*
 * Gson type token for List<Correct_answer>, used by HomeworkGridAdapter to parse a homework's
 * correct-answer JSON into typed entries.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

class CorrectAnswerListTypeToken extends TypeToken<List<WrongBookAndCollectResult.Correct_answer>> {
    CorrectAnswerListTypeToken(HomeworkGridAdapter adapter) {
        super();
    }
}
