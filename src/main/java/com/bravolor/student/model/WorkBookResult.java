/*
 * Parses the homework overview. Root holds one Data row per class, with the subject, class id and
 * type, a flag and an assignment order. Each row also has an Assignment object with its counts,
 * score rate, numeric order and id.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * Reply of GET /student/assignment: one row per class with its latest assignment (null when the
 * class has none yet).
 */
public class WorkBookResult {

    public static class Root {
        private List<Data> data;

        public List<Data> getData() { return data; }
    }

    public static class Data {
        private String subject_name;
        private String assignment_order;
        private String flag;
        private String class_id;
        private String class_type;
        /**
         * Check this for null before calling any Assignment getter; reading it unchecked on a row
         * without an assignment throws NullPointerException.
         */
        private Assignment assignment;

        public String getSubject_name() { return subject_name; }
        public String getAssignment_order() { return assignment_order; }
        public String getFlag() { return flag; }
        public String getClass_id() { return class_id; }
        public String getClass_type() { return class_type; }
        public Assignment getAssignment() { return assignment; }
    }

    public static class Assignment {
        /**
         * Missing count keys read 0, so a zero count cannot tell an empty assignment from an
         * absent key.
         */
        private int unfinished_count;
        private int unchecked_count;
        private int total_count;
        private int gain_score_rate;
        private int order;
        private String assignment_id;

        public int getUnfinished_count() { return unfinished_count; }
        public int getUnchecked_count() { return unchecked_count; }
        public int getTotal_count() { return total_count; }
        public int getGain_score_rate() { return gain_score_rate; }
        public int getOrder() { return order; }
        public String getAssignment_id() { return assignment_id; }
    }
}
