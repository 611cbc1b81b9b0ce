/*
 * Parses the question reply and writes it through HomeworkRecordSaver. It then reads the whole
 * list back from the store for this user, class, assignment and class order, so the activity works
 * on stored beans. Finally it posts message 1 to the activity's handler.
 */
package com.bravolor.student.homework.dowork;

import com.google.gson.Gson;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.model.HomeworkQuestionResult;
import com.bravolor.student.util.PreferenceUtil;

import java.util.ArrayList;

/**
 * 作业题目：存进本地题库，再从题库读出交给DoHomeWorkHandler。
 */
class HomeworkQuestionsListener implements com.android.volley.Response.Listener<String> {
    final DoHomeWorkActivity activity;

    HomeworkQuestionsListener(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        HomeworkQuestionResult.Root root = new Gson().fromJson(response, HomeworkQuestionResult.Root.class);
        HomeWorkInfo info = activity.homeWorkInfo;
        HomeworkRecordSaver.saveHomeworkRecords(root, activity, info);
        // The user id comes from preferences, -1 when unset, the same key saveAnswer writes with.
        activity.homeworkList = HomeworkManager.getInstance().queryByUserClassAssignmentOrder(PreferenceUtil.get(activity, "id", -1) + "",
                info.getClassid(), info.getAssignmentid(), info.getClassorder() + "");
        // page -1 从第一道做错（批改过且不全对）的题开始
        if (activity.page == -1) {
            activity.wrongHomeworkList = new ArrayList<>();
            for (HomeworkBean bean : activity.homeworkList) {
                // Needs graded status "3", assessment status 1 and any flag but 1, so a half-right
                // answer (flag 2) also counts as wrong.
                if (bean.getStatus().equals("3") && bean.getAssessment_status() == 1 && bean.getAssessment_flag() != 1) {
                    activity.wrongHomeworkList.add(bean);
                }
            }
        }
        activity.handler.sendEmptyMessage(1);
    }
}
