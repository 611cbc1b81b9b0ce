package com.bravolor.student.model;

/**
 * One picture of a photo answer: url holds the picture's upload key.
 */
public class Answerfileurl {
    /**
     * Joined to the stored bucket as bucket/url to form the picture address.
     */
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
