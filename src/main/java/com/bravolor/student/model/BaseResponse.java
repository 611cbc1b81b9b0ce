/*
 * Gson fills these public fields directly from the submit reply; none of them has accessors.
 */
package com.bravolor.student.model;

/**
 * Reply of POST /student/assignment/submit_assignment.
 */
public class BaseResponse {
    public int rc;
    public boolean iznext;
    public int nextOrder;
    public String nextAssignment;
    public String msg;
}
