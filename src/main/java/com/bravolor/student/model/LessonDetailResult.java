/*
 * Root wraps Data, which describes the class and holds one Currirulum entry per lecture with its
 * question progress and lecture details. Field names match the JSON keys because Gson binds by
 * field name.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * Reply of GET /student/classes/details: the class and its lectures ("currirulums", spelled so).
 */
public class LessonDetailResult {

    public static class Root {
        private Data data;

        public Data getData() { return data; }
    }

    public static class Data {
        private String subject;
        private String class_type;
        private String student_report_url;
        /**
         * An int, so it reads 0 when the key is missing.
         */
        private int current_number;
        private List<Currirulum> currirulums;

        public String getSubject() { return subject; }
        public String getClass_type() { return class_type; }
        public String getStudent_report_url() { return student_report_url; }
        public int getCurrent_number() { return current_number; }
        public List<Currirulum> getCurrirulums() { return currirulums; }
    }

    public static class Currirulum {
        /**
         * Both counts are ints and read 0 when absent, so a lecture without them comes out as 0 of
         * 0.
         */
        private int finished_question_count;
        private int total_question_count;
        private int order;
        private String assignment_id;
        private String lecture_url;
        private String teacher_name;
        private String address;
        private String feedback;
        /**
         * Null when the key is absent.
         */
        private List<String> student_list;

        public int getFinished_question_count() { return finished_question_count; }
        public int getTotal_question_count() { return total_question_count; }
        public int getOrder() { return order; }
        public String getAssignment_id() { return assignment_id; }
        public String getLecture_url() { return lecture_url; }
        public String getTeacher_name() { return teacher_name; }
        public String getAddress() { return address; }
        public String getFeedback() { return feedback; }
        public List<String> getStudent_list() { return student_list; }
    }
}
