package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

/**
 * Carries the type for reading correct answers back as Student_answer; adapter unused.
 */
class WrongStudentAnswerListTypeToken extends TypeToken<List<WrongBookAndCollectResult.Student_answer>> {
    WrongStudentAnswerListTypeToken(WrongQuestionAdapter adapter) {
        super();
    }
}
