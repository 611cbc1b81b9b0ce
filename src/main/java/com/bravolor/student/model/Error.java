/*
 * Holds an error body's code and description. Only the description can be read back; the code has
 * a setter only.
 */
package com.bravolor.student.model;

public class Error {
    private int code;
    private String description;

    public void setCode(int code) { this.code = code; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
