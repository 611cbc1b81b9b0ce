/*
 * Plain holder for one lesson row. HistoryLoadSuccessListener fills it from each class of the
 * reply, and readers use the getters. All fields start null except nextLessonTime, which starts as
 * an empty string, and timesLearned, which starts at 0.
 */
package com.bravolor.student.model;

/**
 * One row of the lesson lists (lesson/ and me/), built from LessonsResult.
 */
public class LessonBean {
    private String lessonId;
    private String lessonName;
    private String lessonType;
    /**
     * Holds the text of one status string, chosen from the class's started and finished flags.
     */
    private String lessonStatus;
    private String teacher;
    private String feedback;
    /**
     * Initialised so readers get a non-null string even when no next time is set.
     */
    private String nextLessonTime = "";
    private String product_name;
    private String grade_name;
    /**
     * Null when either date is missing; otherwise the start and end dates joined with 至.
     */
    private String startTimeToEndTime;
    /**
     * The number of finished classes, copied from the reply.
     */
    private int timesLearned;

    public String getLessonId() { return lessonId; }
    public void setLessonId(String lessonId) { this.lessonId = lessonId; }
    public String getLessonName() { return lessonName; }
    public void setLessonName(String lessonName) { this.lessonName = lessonName; }
    public String getLessonType() { return lessonType; }
    public void setLessonType(String lessonType) { this.lessonType = lessonType; }
    public String getLessonStatus() { return lessonStatus; }
    public void setLessonStatus(String lessonStatus) { this.lessonStatus = lessonStatus; }
    public String getTeacher() { return teacher; }
    public void setTeacher(String teacher) { this.teacher = teacher; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String feedback) { this.feedback = feedback; }
    public String getNextLessonTime() { return nextLessonTime; }
    public void setNextLessonTime(String nextLessonTime) { this.nextLessonTime = nextLessonTime; }
    public String getProduct_name() { return product_name; }
    public void setProduct_name(String product_name) { this.product_name = product_name; }
    public String getGrade_name() { return grade_name; }
    public void setGrade_name(String grade_name) { this.grade_name = grade_name; }
    public String getStartTimeToEndTime() { return startTimeToEndTime; }
    public void setStartTimeToEndTime(String startTimeToEndTime) { this.startTimeToEndTime = startTimeToEndTime; }
    public int getTimesLearned() { return timesLearned; }
    public void setTimesLearned(int timesLearned) { this.timesLearned = timesLearned; }
}
