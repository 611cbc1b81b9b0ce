/*
 * Syncs one assignment's question list from the server into the local homework store.
 * buildHomeworkBeans turns each question into a HomeworkBean with status 2 if unanswered or 3 if
 * answered. saveHomeworkRecords then looks up the stored record for each question by user, class,
 * assignment, class order, question id and index. It saves records that are new, overwrites them
 * when the server marks the question finished, and resets stored status 3 records when the server
 * marks it unfinished.
 */
package com.bravolor.student.homework.dowork;

import android.content.Context;

import com.google.gson.Gson;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.model.HomeworkQuestionResult;
import com.bravolor.student.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责保存homeworkbean
 */
public class HomeworkRecordSaver {
    // 读取当前用户的id
    private static Object loadUserId(Context context) {
        // Passes -1 as the default value; callers append the returned Object to strings for lookup
        // keys, and buildHomeworkBeans casts it to Integer.
        return PreferenceUtil.get(context, "id", -1);
    }

    /**
     * Pairs questions and beans by index i, which relies on buildHomeworkBeans returning exactly
     * one bean per question in the same order; every branch of that method adds one bean.
     */
    public static void saveHomeworkRecords(HomeworkQuestionResult.Root root, Context context, HomeWorkInfo info) {
        List<HomeworkBean> homeworkBeans = buildHomeworkBeans(root, context, info);
        for (int i = 0; i < homeworkBeans.size(); i++) {
            // The lookup key uses the same user, class, assignment, class order, question id and
            // index values the bean was built from, so a found record is the stored copy of this
            // question.
            HomeworkBean bean = HomeworkManager.getInstance().findFirst(
                    loadUserId(context) + "",
                    info.getClassid() + "",
                    info.getAssignmentid(),
                    info.getClassorder() + "",
                    root.getData().getQuestions().get(i).getQuestion_id(),
                    root.getData().getQuestions().get(i).getQuestion_index() + "");
            if ( bean== null) {
                // A question with no stored record is saved as built, carrying status 2 or 3
                // according to the server's finished flag.
                HomeworkManager.getInstance().save(homeworkBeans.get(i));
            } else {
                //如果后台是已完成的题目
                if (root.getData().getQuestions().get(i).getQuestion_finished() == 1) {
                    // Reached for server-finished questions that already have a stored record, and
                    // the freshly built bean is written over it. An unfinished question whose
                    // stored status is not 3 is left untouched. update takes the question index
                    // after the bean, unlike findFirst, so the argument order must stay as
                    // written.
                    HomeworkManager.getInstance().update(
                            PreferenceUtil.get(context, "id", -1) + "",
                            info.getClassid(),
                            info.getAssignmentid(),
                            info.getClassorder() + "",
                            root.getData().getQuestions().get(i).getQuestion_id(),
                            homeworkBeans.get(i),
                            root.getData().getQuestions().get(i).getQuestion_index() + "");
                } else if ((bean.getStatus().equals("3"))) {
                    //更新本地的homeworkbean
                    homeworkBeans.get(i).setStatus("2");
                    // Unfinished on the server but "3" in the stored record. The status is reset to
                    // "2" before the update so the stored record matches an unanswered question.
                    HomeworkManager.getInstance().update(
                            PreferenceUtil.get(context, "id", -1) + "",
                            info.getClassid(),
                            info.getAssignmentid(),
                            info.getClassorder() + "",
                            root.getData().getQuestions().get(i).getQuestion_id(),
                            homeworkBeans.get(i),
                            root.getData().getQuestions().get(i).getQuestion_index() + "");
                }
            }
        }
    }

    /**
     * Builds one bean per question, in question order, across four cases: unanswered or answered,
     * objective or not. Every bean gets user id, class, assignment, class order, question id and
     * index, qtype, the two URLs, collect flag, assessment fields, image count and raw type. Only
     * objective questions get option_count; only answered questions get status 3, answers, correct
     * answer and modify time.
     */
    private static List<HomeworkBean> buildHomeworkBeans(HomeworkQuestionResult.Root root, Context context, HomeWorkInfo info) {
        List<HomeworkBean> homeworkBeans = new ArrayList<>();
        int size = root.getData().getQuestions().size();
        // The preference value is unboxed from Integer here, so loadUserId must yield an Integer;
        // elsewhere it is only appended to strings.
        int userid = (Integer) loadUserId(context);

        // Question type is 1 for objective and 2 for subjective questions, and status is 2 for
        // unanswered and 3 for answered ones. For example, an answered subjective question gets
        // type 2 and status 3.
        for (int i = 0; i < size; i++) {
            // question_finished 0未答, 1已答
            if (root.getData().getQuestions().get(i).getQuestion_finished() == 0) {
                // is_objective:是否为客观题 1客观题，0主观题
                if (root.getData().getQuestions().get(i).getIs_objective() == 1) {
                    // Unanswered objective question: option_count is stored as its Gson JSON text,
                    // and no answer fields are set.
                    HomeworkBean bean = new HomeworkBean();
                    bean.setUser_id(userid);
                    bean.setQuestion_index(root.getData().getQuestions().get(i).getQuestion_index() + "");
                    bean.setClass_id(info.getClassid());
                    bean.setAssignment_id(info.getAssignmentid());
                    bean.setClass_order(info.getClassorder() + "");
                    bean.setQuestion_id(root.getData().getQuestions().get(i).getQuestion_id());
                    bean.setOption_count(new Gson().toJson(root.getData().getQuestions().get(i).getOption_count()));
                    bean.setQuestion_type("1");
                    bean.setStatus("2");
                    bean.setQtype(root.getData().getQuestions().get(i).getQuestion_type() + "");
                    bean.setQuestion_url(root.getData().getQuestions().get(i).getQuestion_url());
                    bean.setQuestion_share_url(root.getData().getQuestions().get(i).getQuestion_share_url());
                    bean.setIs_collect(root.getData().getQuestions().get(i).is_collect());
                    bean.setAssessment_flag(root.getData().getQuestions().get(i).getAssessment_flag());
                    bean.setAssessment_status(root.getData().getQuestions().get(i).getAssessment_status());
                    bean.setLeft_image_count(root.getData().getQuestions().get(i).getLeft_image_count());
                    bean.setQuestion_raw_type(root.getData().getQuestions().get(i).getQuestion_raw_type());
                    homeworkBeans.add(bean);
                } else {
                    // Any is_objective value other than 1 reaches this branch, not only 0.
                    HomeworkBean bean = new HomeworkBean();
                    bean.setUser_id(userid);
                    bean.setQuestion_index(root.getData().getQuestions().get(i).getQuestion_index() + "");
                    bean.setClass_id(info.getClassid());
                    bean.setAssignment_id(info.getAssignmentid());
                    bean.setClass_order(info.getClassorder() + "");
                    bean.setQuestion_id(root.getData().getQuestions().get(i).getQuestion_id());
                    // Only 0 maps to type 2, so a value of 2 would be typed 1 here without
                    // option_count.
                    if (root.getData().getQuestions().get(i).getIs_objective() == 0) {
                        bean.setQuestion_type("2");//不是客观题
                    } else {
                        bean.setQuestion_type("1");
                    }
                    // Status 2 marks the question as unanswered; saveHomeworkRecords resets stale
                    // stored records to this same value.
                    bean.setStatus("2");
                    bean.setQtype(root.getData().getQuestions().get(i).getQuestion_type() + "");
                    bean.setQuestion_url(root.getData().getQuestions().get(i).getQuestion_url());
                    bean.setQuestion_share_url(root.getData().getQuestions().get(i).getQuestion_share_url());
                    bean.setIs_collect(root.getData().getQuestions().get(i).is_collect());
                    bean.setAssessment_flag(root.getData().getQuestions().get(i).getAssessment_flag());
                    bean.setAssessment_status(root.getData().getQuestions().get(i).getAssessment_status());
                    bean.setLeft_image_count(root.getData().getQuestions().get(i).getLeft_image_count());
                    bean.setQuestion_raw_type(root.getData().getQuestions().get(i).getQuestion_raw_type());
                    homeworkBeans.add(bean);
                }
            } else {//如果是已经完成的
                if (root.getData().getQuestions().get(i).getIs_objective() == 1) {
                    // Answered objective question: the whole correct-answer and student-answer
                    // lists are serialized, not just their first entries.
                    HomeworkBean bean = new HomeworkBean();
                    bean.setUser_id(userid);
                    bean.setQuestion_index(root.getData().getQuestions().get(i).getQuestion_index() + "");
                    bean.setClass_id(info.getClassid());
                    bean.setAssignment_id(info.getAssignmentid());
                    bean.setClass_order(info.getClassorder() + "");
                    bean.setQuestion_id(root.getData().getQuestions().get(i).getQuestion_id());
                    bean.setOption_count(new Gson().toJson(root.getData().getQuestions().get(i).getOption_count()));
                    bean.setQuestion_type("1");
                    bean.setStatus("3");
                    bean.setQtype(root.getData().getQuestions().get(i).getQuestion_type() + "");
                    bean.setQuestion_url(root.getData().getQuestions().get(i).getQuestion_url());
                    bean.setQuestion_share_url(root.getData().getQuestions().get(i).getQuestion_share_url());
                    // A null or empty list leaves the answer field unset on the bean instead of
                    // storing an empty JSON array.
                    if (root.getData().getQuestions().get(i).getCorrect_answer() != null && root.getData().getQuestions().get(i).getCorrect_answer().size() > 0) {
                        bean.setCorrect_answer(new Gson().toJson(root.getData().getQuestions().get(i).getCorrect_answer()));
                    }
                    if (root.getData().getQuestions().get(i).getStudent_answer() != null && root.getData().getQuestions().get(i).getStudent_answer().size() > 0) {
                        bean.setAnswer(new Gson().toJson(root.getData().getQuestions().get(i).getStudent_answer()));
                    }
                    bean.setIs_collect(root.getData().getQuestions().get(i).is_collect());
                    bean.setAssessment_flag(root.getData().getQuestions().get(i).getAssessment_flag());
                    bean.setAssessment_status(root.getData().getQuestions().get(i).getAssessment_status());
                    bean.setLeft_image_count(root.getData().getQuestions().get(i).getLeft_image_count());
                    // Appending to an empty string turns the modify time into text; only answered
                    // questions carry it.
                    bean.setQuestion_modify_time(root.getData().getQuestions().get(i).getQuestion_modify_time() + "");
                    bean.setQuestion_raw_type(root.getData().getQuestions().get(i).getQuestion_raw_type());
                    homeworkBeans.add(bean);

                } else {
                    // Answered subjective question: only the first correct answer and the first
                    // student answer are serialized, so a two-element student answer list stores
                    // the JSON of its first element alone.
                    HomeworkBean bean = new HomeworkBean();
                    bean.setUser_id(userid);
                    bean.setQuestion_index(root.getData().getQuestions().get(i).getQuestion_index() + "");
                    bean.setClass_id(info.getClassid());
                    bean.setAssignment_id(info.getAssignmentid());
                    bean.setClass_order(info.getClassorder() + "");
                    bean.setQuestion_id(root.getData().getQuestions().get(i).getQuestion_id());
                    if (root.getData().getQuestions().get(i).getIs_objective() == 0) {
                        bean.setQuestion_type("2");
                    } else {
                        bean.setQuestion_type("1");
                    }
                    // Status 3 marks the question as answered; saveHomeworkRecords later tests
                    // stored status against 3 to find records the server now lists as unfinished.
                    bean.setStatus("3");
                    bean.setQtype(root.getData().getQuestions().get(i).getQuestion_type() + "");
                    bean.setQuestion_url(root.getData().getQuestions().get(i).getQuestion_url());
                    bean.setQuestion_share_url(root.getData().getQuestions().get(i).getQuestion_share_url());
                    if (root.getData().getQuestions().get(i).getCorrect_answer() != null && root.getData().getQuestions().get(i).getCorrect_answer().size() > 0) {
                        bean.setCorrect_answer(new Gson().toJson(root.getData().getQuestions().get(i).getCorrect_answer().get(0)));
                    }
                    if (root.getData().getQuestions().get(i).getStudent_answer() != null && root.getData().getQuestions().get(i).getStudent_answer().size() > 0) {
                        bean.setAnswer(new Gson().toJson(root.getData().getQuestions().get(i).getStudent_answer().get(0)));
                    }
                    bean.setIs_collect(root.getData().getQuestions().get(i).is_collect());
                    bean.setAssessment_flag(root.getData().getQuestions().get(i).getAssessment_flag());
                    bean.setAssessment_status(root.getData().getQuestions().get(i).getAssessment_status());
                    bean.setLeft_image_count(root.getData().getQuestions().get(i).getLeft_image_count());
                    bean.setQuestion_modify_time(root.getData().getQuestions().get(i).getQuestion_modify_time() + "");
                    bean.setQuestion_raw_type(root.getData().getQuestions().get(i).getQuestion_raw_type());
                    homeworkBeans.add(bean);
                }
            }
        }
        // One entry per question in input order, which the index pairing in saveHomeworkRecords
        // depends on.
        return homeworkBeans;
    }
}
