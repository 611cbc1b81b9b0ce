/*
 * Parses one class's assignment list: Root holds Data, Data holds the list, and each Assignment
 * carries its title, order, score rate and counts of all, unfinished and unchecked questions.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * Reply of GET /student/assignment/class: the assignments of one class.
 */
public class OneLessonResult {

    public static class Root {
        private Data data;

        public Data getData() { return data; }
    }

    public static class Data {
        private List<Assignment> assignments;

        public List<Assignment> getAssignments() { return assignments; }
    }

    public static class Assignment {
        private String title;
        /**
         * The order comes twice, as this String and as the int order below; they are separate keys
         * and are read independently.
         */
        private String assignment_order;
        /**
         * Int keys absent from the reply read 0.
         */
        private int gain_score_rate;
        private int total_count;
        private int unfinished_count;
        private int unchecked_count;
        private String assignment_id;
        private int order;

        public String getTitle() { return title; }
        public String getAssignment_order() { return assignment_order; }
        public int getGain_score_rate() { return gain_score_rate; }
        public int getTotal_count() { return total_count; }
        public int getUnfinished_count() { return unfinished_count; }
        public int getUnchecked_count() { return unchecked_count; }
        public String getAssignment_id() { return assignment_id; }
        public int getOrder() { return order; }
    }
}
