/*
 * One answered question in a submission, named by its id and index. The two lists are set
 * independently, so a list a question does not use stays null unless a setter is called.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * One submitted question: answer_file_url for photo questions, answer for choice questions.
 */
public class Studentanswers {
    private String question_id;
    private int question_index;
    private List<Answerfileurl> answer_file_url;
    private List<Answer> answer;

    public void setQuestion_id(String question_id) { this.question_id = question_id; }
    public void setQuestion_index(int question_index) { this.question_index = question_index; }
    public void setAnswer_file_url(List<Answerfileurl> answer_file_url) { this.answer_file_url = answer_file_url; }
    public void setAnswer(List<Answer> answer) { this.answer = answer; }
}
