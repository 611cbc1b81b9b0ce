/*
 * Request body for the card login, set before sending; an unset field stays null.
 */
package com.bravolor.student.model;

/**
 * Body of the student card login.
 */
public class LoginStudentNoBean {
    private String student_no;
    private String password;

    public void setStudent_no(String student_no) { this.student_no = student_no; }
    public void setPassword(String password) { this.password = password; }
}
