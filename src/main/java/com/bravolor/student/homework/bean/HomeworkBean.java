/*
 * Holds one stored homework question for HomeworkBeanDao: which user and lesson it belongs to, the
 * student's answer and progress, and links and assessment data for the question. HomeworkManager
 * matches rows on the user, class, assignment, class-order, question and index fields, and on
 * update copies a stored row's id into a fresh instance before writing. Every field is boxed or a
 * String, so any of them may be null until set.
 */
package com.bravolor.student.homework.bean;

import com.bravolor.student.common.DontObfuscateInterface;

public class HomeworkBean implements DontObfuscateInterface{
    /**
     * Row key: HomeworkManager.update copies it from the matched stored row before calling the
     * DAO's update, which targets the row with this key.
     */
    private Long id;
    /**
     * Held as Integer, although HomeworkManager's queries pass the user id as a String to compare
     * against this column.
     */
    private Integer user_id;
    private String  class_id;
    private String  assignment_id;
    /**
     * Kept as text like the other identifying fields, so lookups on it compare strings.
     */
    private String  class_order;
    private String  question_id;
    private String  option_count;
    private String  question_type;
    private String  answer;
    /**
     * Progress state as text; HomeworkManager counts rows whose value is "3" and also filters on
     * values the caller passes, so stored values must use the same spelling.
     */
    private String  status;
    private String  question_url;
    private String  question_share_url;
    private String  correct_answer;
    /**
     * Position of the question, as text; findFirst needs it together with question_id to single
     * out one row.
     */
    private String  question_index;
    private Boolean is_collect; //是否收藏
    private Integer assessment_flag;
    private Integer assessment_status;
    private String  qtype;
    private String  question_raw_type;
    private Integer left_image_count;
    private String  question_modify_time;
    private String reserve1; //预留字段1
    private String reserve2;
    private String reserve3;

    /**
     * Takes every column in field declaration order; most neighbouring parameters are Strings, so
     * a swapped pair of arguments still compiles and stores values in the wrong fields.
     */
    public HomeworkBean(Long id, Integer user_id, String class_id,
            String assignment_id, String class_order, String question_id,
            String option_count, String question_type, String answer,
            String status, String question_url, String question_share_url,
            String correct_answer, String question_index, Boolean is_collect,
            Integer assessment_flag, Integer assessment_status, String qtype,
            String question_raw_type, Integer left_image_count,
            String question_modify_time, String reserve1, String reserve2,
            String reserve3) {
        this.id = id;
        this.user_id = user_id;
        this.class_id = class_id;
        this.assignment_id = assignment_id;
        this.class_order = class_order;
        this.question_id = question_id;
        this.option_count = option_count;
        this.question_type = question_type;
        this.answer = answer;
        this.status = status;
        this.question_url = question_url;
        this.question_share_url = question_share_url;
        this.correct_answer = correct_answer;
        this.question_index = question_index;
        this.is_collect = is_collect;
        this.assessment_flag = assessment_flag;
        this.assessment_status = assessment_status;
        this.qtype = qtype;
        this.question_raw_type = question_raw_type;
        this.left_image_count = left_image_count;
        this.question_modify_time = question_modify_time;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
    }

    /**
     * Leaves every field null, including id; callers fill it through the setters before save.
     */
    public HomeworkBean() {
    }

    /**
     * Sets only the key, leaving all other fields null.
     */
    public HomeworkBean(Long id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public Integer getAssessment_flag() {
        return assessment_flag;
    }

    public Integer getAssessment_status() {
        return assessment_status;
    }

    public String getAssignment_id() {
        return assignment_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_order() {
        return class_order;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public Long getId() {
        return id;
    }

    /**
     * Boxed return that may be null; unboxing a null in a boolean test throws
     * NullPointerException, and the same holds for the Integer getters.
     */
    public Boolean getIs_collect() {
        return is_collect;
    }

    public Integer getLeft_image_count() {
        return left_image_count;
    }

    public String getOption_count() {
        return option_count;
    }

    public String getQtype() {
        return qtype;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_index() {
        return question_index;
    }

    public String getQuestion_modify_time() {
        return question_modify_time;
    }

    public String getQuestion_raw_type() {
        return question_raw_type;
    }

    public String getQuestion_share_url() {
        return question_share_url;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public String getQuestion_url() {
        return question_url;
    }

    public String getReserve1() {
        return reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public String getStatus() {
        return status;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAssessment_flag(Integer assessment_flag) {
        this.assessment_flag = assessment_flag;
    }

    public void setAssessment_status(Integer assessment_status) {
        this.assessment_status = assessment_status;
    }

    public void setAssignment_id(String assignment_id) {
        this.assignment_id = assignment_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_order(String class_order) {
        this.class_order = class_order;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    /**
     * HomeworkManager.update calls this on the caller's bean so that the DAO update which follows
     * targets the existing row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_collect(Boolean is_collect) {
        this.is_collect = is_collect;
    }

    public void setLeft_image_count(Integer left_image_count) {
        this.left_image_count = left_image_count;
    }

    public void setOption_count(String option_count) {
        this.option_count = option_count;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_index(String question_index) {
        this.question_index = question_index;
    }

    public void setQuestion_modify_time(String question_modify_time) {
        this.question_modify_time = question_modify_time;
    }

    public void setQuestion_raw_type(String question_raw_type) {
        this.question_raw_type = question_raw_type;
    }

    public void setQuestion_share_url(String question_share_url) {
        this.question_share_url = question_share_url;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setQuestion_url(String question_url) {
        this.question_url = question_url;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
