package com.bravolor.student.model;

/**
 * Error body: {error: {code, description}}.
 */
public class ErrorResult {
    /**
     * Null when the body has no error key.
     */
    private Error error;

    public Error getError() { return error; }
    public void setError(Error error) { this.error = error; }
}
