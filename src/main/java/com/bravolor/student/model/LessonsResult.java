/*
 * Holds the lesson-list reply parsed from JSON. Root wraps the list, and each Data row describes
 * one class: its teacher, grade and type, the date and times of its next class, four state flags
 * and the count of finished classes. The fields carry the reply's key names as they stand and have
 * only getters. Under a field-name mapping such as Gson's default, renaming a field changes which
 * key it reads.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * Reply of GET /student/classes and /student/classes/history.
 */
public class LessonsResult {

    public static class Root {
        /**
         * Null until the reply fills it, so a caller that reads a reply without this key gets
         * null, not an empty list.
         */
        private List<Data> data;

        public List<Data> getData() { return data; }
    }

    public static class Data {
        private String class_id;
        private String subject;
        private String last_curriculum_feedback;
        private String teacher_name;
        private String grade_name;
        private String class_type;
        private String next_class_date;
        private String next_class_start_time;
        private String next_class_end_time;
        /**
         * A boolean or int key missing from the reply leaves false or 0 here, the Java defaults,
         * rather than causing an error.
         */
        private boolean is_started;
        private boolean is_finished;
        private boolean is_dropped;
        private boolean is_changed;
        private int finished_class_count;
        private String start_date;
        private String end_date;

        public String getClass_id() { return class_id; }
        public String getSubject() { return subject; }
        public String getLast_curriculum_feedback() { return last_curriculum_feedback; }
        public String getTeacher_name() { return teacher_name; }
        public String getGrade_name() { return grade_name; }
        public String getClass_type() { return class_type; }
        public String getNext_class_date() { return next_class_date; }
        public String getNext_class_start_time() { return next_class_start_time; }
        public String getNext_class_end_time() { return next_class_end_time; }
        public boolean getIs_started() { return is_started; }
        public boolean getIs_finished() { return is_finished; }
        public boolean getIs_dropped() { return is_dropped; }
        public boolean getIs_changed() { return is_changed; }
        public int getFinished_class_count() { return finished_class_count; }
        public String getStart_date() { return start_date; }
        public String getEnd_date() { return end_date; }
    }
}
