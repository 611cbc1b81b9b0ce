/*
 * Carries an assignment's lecture order, id, class id, class order and book unit. Because it is
 * Serializable it can travel in an Intent extra, so every field type must stay serialisable.
 */
package com.bravolor.student.model;

import java.io.Serializable;

/**
 * The assignment a homework screen works on; passed between screens as the "info" extra.
 */
public class HomeWorkInfo implements Serializable {
    private String assignmenOrder;
    private String assignmentid;
    private String classid;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int classorder;
    private String bookunit;

    public String getAssignmenOrder() { return assignmenOrder; }
    public void setAssignmenOrder(String assignmenOrder) { this.assignmenOrder = assignmenOrder; }
    public String getAssignmentid() { return assignmentid; }
    public void setAssignmentid(String assignmentid) { this.assignmentid = assignmentid; }
    public String getClassid() { return classid; }
    public void setClassid(String classid) { this.classid = classid; }
    public int getClassorder() { return classorder; }
    public void setClassorder(int classorder) { this.classorder = classorder; }
    /**
     * No setter for bookunit exists here, so nothing in this class assigns it.
     */
    public String getBookunit() { return bookunit; }
}
