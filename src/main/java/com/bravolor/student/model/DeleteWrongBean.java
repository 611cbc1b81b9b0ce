/*
 * Names the wrong question to remove by class, lecture order, question id and index. Gson writes
 * the field names as JSON keys, and only setters exist because the object is only sent.
 */
package com.bravolor.student.model;

/**
 * Body of POST /student/review/wrong_question.
 */
public class DeleteWrongBean {
    private String class_id;
    private String assignment_order;
    private String question_id;
    private int question_index;

    public void setClass_id(String class_id) { this.class_id = class_id; }
    public void setAssignment_order(String assignment_order) { this.assignment_order = assignment_order; }
    public void setQuestion_id(String question_id) { this.question_id = question_id; }
    public void setQuestion_index(int question_index) { this.question_index = question_index; }
}
