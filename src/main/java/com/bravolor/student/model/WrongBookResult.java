/*
 * Parses the wrong-question counts per subject: Root holds the list, and each Data row holds a
 * subject name and its count, 0 when the key is missing.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * Reply of GET /student/review: wrong questions counted per subject.
 */
public class WrongBookResult {

    public static class Root {
        private List<Data> data;

        public List<Data> getData() { return data; }
    }

    public static class Data {
        private String subject_name;
        private int question_count;

        public String getSubject_name() { return subject_name; }
        public int getQuestion_count() { return question_count; }
    }
}
