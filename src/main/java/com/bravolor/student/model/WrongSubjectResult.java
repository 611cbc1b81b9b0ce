package com.bravolor.student.model;

import java.util.List;

/**
 * Reply of GET /student/review/subject: one row per lecture of the subject that holds wrong
 * (type "3") or collected (type "1") questions.
 */
public class WrongSubjectResult {

    public static class Root {
        /**
         * Here data is a JSON array, one row per lecture.
         */
        private List<Data> data;

        public List<Data> getData() { return data; }
    }

    public static class Data {
        private String class_id;
        private String class_type;
        private String subject_name;
        private String assignment_order;
        /**
         * Reads 0 when absent. The other fields are text and are null when absent.
         */
        private int question_count;

        public String getClass_id() { return class_id; }
        public String getClass_type() { return class_type; }
        public String getSubject_name() { return subject_name; }
        public String getAssignment_order() { return assignment_order; }
        public int getQuestion_count() { return question_count; }
    }
}
