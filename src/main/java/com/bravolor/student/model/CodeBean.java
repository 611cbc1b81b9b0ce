package com.bravolor.student.model;

/**
 * Body of the send-code requests.
 */
public class CodeBean {
    /**
     * The phone number is the only value sent, and it is write-only.
     */
    private String phone;

    public void setPhone(String phone) { this.phone = phone; }
}
