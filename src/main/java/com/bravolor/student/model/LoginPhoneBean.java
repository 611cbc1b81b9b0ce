/*
 * Request body for the phone login, filled only through setters; the field names are the keys
 * sent, and an unset field stays null.
 */
package com.bravolor.student.model;

/**
 * Body of the phone login.
 */
public class LoginPhoneBean {
    private String phone;
    private String fullname;
    private String password;

    public void setPhone(String phone) { this.phone = phone; }
    public void setFullname(String fullname) { this.fullname = fullname; }
    public void setPassword(String password) { this.password = password; }
}
