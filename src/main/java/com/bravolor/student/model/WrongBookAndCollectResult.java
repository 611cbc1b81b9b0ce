/*
 * Parses one lecture's review questions: Root holds Data, and Data holds the Questions. Each
 * question has its id and index, a picture url and a share url, and a collected flag. It also has
 * two lists of choices, the correct answer and the student's own, each choice an id with its text.
 */
package com.bravolor.student.model;

import java.util.List;

/**
 * Reply of GET /student/review/question: the wrong (type "3") or collected (type "1") questions of
 * one lecture.
 */
public class WrongBookAndCollectResult {

    public static class Root {
        private Data data;

        public Data getData() { return data; }
    }

    public static class Data {
        private List<Questions> questions;

        public List<Questions> getQuestions() { return questions; }
    }

    public static class Questions {
        private boolean is_collect;
        private String question_id;
        private int question_index;
        private String question_url;
        private String question_share_url;
        private List<Correct_answer> correct_answer;
        private List<Student_answer> student_answer;

        /**
         * The only setter in the reply, so the in-memory flag can be changed after parsing without
         * a new request; it reads false when the key is missing.
         */
        public boolean is_collect() { return is_collect; }
        public void setIs_collect(boolean is_collect) { this.is_collect = is_collect; }
        public String getQuestion_id() { return question_id; }
        public int getQuestion_index() { return question_index; }
        public String getQuestion_url() { return question_url; }
        public String getQuestion_share_url() { return question_share_url; }
        public List<Correct_answer> getCorrect_answer() { return correct_answer; }
        public List<Student_answer> getStudent_answer() { return student_answer; }
    }

    /**
     * Same shape as Student_answer, but the two are kept as separate types.
     */
    public static class Correct_answer {
        private int id;
        private String choice;

        public int getId() { return id; }
        public String getChoice() { return choice; }
    }

    public static class Student_answer {
        private int id;
        private String choice;

        public int getId() { return id; }
        public String getChoice() { return choice; }
    }
}
