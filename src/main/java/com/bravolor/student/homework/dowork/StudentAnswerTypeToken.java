/*
 * Same List<Student_answer> type; HomeworkGridAdapter uses it to read the converted correct
 * answers back as student-answer entries.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.reflect.TypeToken;
import com.bravolor.student.model.WrongBookAndCollectResult;

import java.util.List;

class StudentAnswerTypeToken extends TypeToken<List<WrongBookAndCollectResult.Student_answer>> {
    StudentAnswerTypeToken(HomeworkGridAdapter adapter) {
        super();
    }
}
