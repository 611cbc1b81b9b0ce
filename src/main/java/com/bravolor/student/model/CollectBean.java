/*
 * Gson serialises these private fields by name, so each field name is a JSON key of the body. Only
 * setters exist because the object is only sent.
 */
package com.bravolor.student.model;

/**
 * Body of POST /student/review/collect: the question and whether it is now collected.
 */
public class CollectBean {
    private String question_id;
    private int question_index;
    private String class_id;
    private String assignment_order;
    /**
     * A primitive boolean, so it is sent as false unless set.
     */
    private boolean is_collect;

    public void setQuestion_id(String question_id) { this.question_id = question_id; }
    public void setQuestion_index(int question_index) { this.question_index = question_index; }
    public void setClass_id(String class_id) { this.class_id = class_id; }
    public void setAssignment_order(String assignment_order) { this.assignment_order = assignment_order; }
    public void setIs_collect(boolean is_collect) { this.is_collect = is_collect; }
}
