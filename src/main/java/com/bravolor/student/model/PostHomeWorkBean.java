/*
 * Request body for submitting one assignment of one class. Setters fill the assignment id, class
 * id and order, and student_answers carries one Studentanswers entry per answered question; unset
 * fields stay null or 0.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * Body of POST /student/assignment/submit_assignment.
 */
public class PostHomeWorkBean {
    private String assignment_id;
    private String class_id;
    private int class_order;
    private List<Studentanswers> student_answers;

    public void setAssignment_id(String assignment_id) { this.assignment_id = assignment_id; }
    public void setClass_id(String class_id) { this.class_id = class_id; }
    public void setClass_order(int class_order) { this.class_order = class_order; }
    public void setStudent_answers(List<Studentanswers> student_answers) { this.student_answers = student_answers; }
}
