/*
 * Gson type token for List<Student_answer>, used by HomeworkGridAdapter to parse the student's
 * stored answer JSON.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

class StudentAnswerListTypeToken extends TypeToken<List<WrongBookAndCollectResult.Student_answer>> {
    StudentAnswerListTypeToken(HomeworkGridAdapter adapter) {
        super();
    }
}
