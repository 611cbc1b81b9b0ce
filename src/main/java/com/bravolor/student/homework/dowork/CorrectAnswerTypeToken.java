/*
 * Same List<Correct_answer> type; HomeworkGridAdapter uses it when serializing parsed correct
 * answers back into JSON.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

class CorrectAnswerTypeToken extends TypeToken<List<WrongBookAndCollectResult.Correct_answer>> {
    CorrectAnswerTypeToken(HomeworkGridAdapter adapter) {
        super();
    }
}
