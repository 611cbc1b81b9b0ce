/*
 * Request body for sign-up and password reset: phone, name, the code and the password, each set by
 * its setter; unset fields stay null.
 */
package com.bravolor.student.model;

/**
 * Body of sign up and password reset.
 */
public class RegisterBean {
    private String phone;
    private String fullname;
    private String code;
    private String password;

    public void setPhone(String phone) { this.phone = phone; }
    public void setFullname(String fullname) { this.fullname = fullname; }
    public void setCode(String code) { this.code = code; }
    public void setPassword(String password) { this.password = password; }
}
