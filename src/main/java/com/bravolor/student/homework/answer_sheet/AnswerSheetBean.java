/*
 * Row model for the answer-sheet lists: item_type picks the row kind, readyToPost or havePost
 * carries up to five answers, and time holds a group's heading.
 */
package com.bravolor.student.homework.answer_sheet;

import com.bravolor.student.common.DontObfuscateInterface;
import com.bravolor.student.homework.bean.HomeworkBean;

import java.util.List;

 public class AnswerSheetBean implements DontObfuscateInterface {

    /**
     * AnswerSheetActivity also sets 8 on the head row, and HomeWorkResultActivity's type 1 rows
     * fill havePost rather than readyToPost.
     */
    private int item_type;



    //项目类型
    //0为填空题选择题的头部
    //1为填空题选择题常规模块，存放5个item的没有提交的作答
    //2为简答题的头部
    //3为 简答题 总成绩模块
    //4为 简答题 某一次作答title
    //5为 已提交的简答题的item

    private List<HomeworkBean> readyToPost;
    private int percent;
    private List<HomeworkBean> havePost;


    /**
     * Set only on type 4 rows, from the group's question_modify_time.
     */
    private String time;

    public List<HomeworkBean> getHavePost() {
        return havePost;
    }

    public int getItem_type() {
        return item_type;
    }

    public int getPercent() {
        return percent;
    }

    public List<HomeworkBean> getReadyToPost() {
        return readyToPost;
    }

    public String getTime() {
        return time;
    }

    public void setHavePost(List<HomeworkBean> havePost) {
        this.havePost = havePost;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setReadyToPost(List<HomeworkBean> readyToPost) {
        this.readyToPost = readyToPost;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
