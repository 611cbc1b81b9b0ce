/*
 * Models the question reply as nested Gson classes: Root wraps Data, which holds the questions and
 * a Result with score rates and a Ranking. Field names match the JSON keys so Gson can bind them.
 * Boxed fields stay null when a key is absent, while primitive ones read 0 or false.
 */
package com.bravolor.student.model;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Reply of /student/assignment/questions and /student/assignment/analysis.
 */
public class HomeworkQuestionResult {

    public static class Root {
        private Data data;

        public Data getData() { return data; }
    }

    public static class Data {
        /**
         * Null when the key is absent, so callers must check before iterating.
         */
        private List<Questions> questions;
        private Result result;

        public List<Questions> getQuestions() { return questions; }
        public Result getResult() { return result; }
    }

    /**
     * correct_answer and student_answer are kept as raw JSON: a choice question holds a list of
     * {id, choice}, a photo question holds one element, the list of its pictures ({url}).
     */
    public static class Questions {
        private String question_id;
        /**
         * An int, so a missing index reads 0.
         */
        private int question_index;
        private int question_finished;
        private int is_objective;
        private List<Integer> option_count;
        private int question_type;
        private String question_url;
        private String question_share_url;
        /**
         * These four are boxed, so a missing key reads null, which is distinct from false or 0.
         */
        private Boolean is_collect;
        private Integer assessment_flag;
        private Integer assessment_status;
        private Integer left_image_count;
        private String question_raw_type;
        /**
         * Each element is one entry of the JSON array, left unparsed until the caller knows the
         * question's shape.
         */
        private List<JsonElement> correct_answer;
        private List<JsonElement> student_answer;
        private String question_modify_time;

        public String getQuestion_id() { return question_id; }
        public int getQuestion_index() { return question_index; }
        public int getQuestion_finished() { return question_finished; }
        public int getIs_objective() { return is_objective; }
        public List<Integer> getOption_count() { return option_count; }
        public int getQuestion_type() { return question_type; }
        public String getQuestion_url() { return question_url; }
        public String getQuestion_share_url() { return question_share_url; }
        /**
         * The getter name breaks the get prefix, but Gson reads fields rather than getters, so
         * parsing is unaffected.
         */
        public Boolean is_collect() { return is_collect; }
        public Integer getAssessment_flag() { return assessment_flag; }
        public Integer getAssessment_status() { return assessment_status; }
        public Integer getLeft_image_count() { return left_image_count; }
        public String getQuestion_raw_type() { return question_raw_type; }
        public List<JsonElement> getCorrect_answer() { return correct_answer; }
        public List<JsonElement> getStudent_answer() { return student_answer; }
        public String getQuestion_modify_time() { return question_modify_time; }
    }

    public static class Result {
        /**
         * Whole-number rates; a fractional value in the JSON fails to parse into an int.
         */
        private int total_score_rate;
        private int latest_patch_score_rate;
        private Ranking ranking;

        public int getTotal_score_rate() { return total_score_rate; }
        public int getLatest_patch_score_rate() { return latest_patch_score_rate; }
        public Ranking getRanking() { return ranking; }
    }

    public static class Ranking {
        private int class_mate_count;
        private int submit_time_rank;
        private int class_rank;
        /**
         * The only double in Ranking, so unlike the other ranks it can carry a fraction.
         */
        private double same_product_class_rank_percent;
        private int objective_class_rank;

        public int getClass_mate_count() { return class_mate_count; }
        public int getSubmit_time_rank() { return submit_time_rank; }
        public int getClass_rank() { return class_rank; }
        public double getSame_product_class_rank_percent() { return same_product_class_rank_percent; }
        public int getObjective_class_rank() { return objective_class_rank; }
    }
}
