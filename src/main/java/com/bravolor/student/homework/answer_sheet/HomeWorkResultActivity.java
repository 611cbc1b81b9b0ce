/*
 * Shows graded results for one lesson's homework. initViews reads the HomeWorkInfo extra and the
 * optional "flag" extra, then loadData queues a getAssignmentAnalysis request with
 * ResultResponseListener and ResultErrorListener; reloadData queues getHomeWorkQuestions with the
 * same listener types. showResult turns a HomeworkQuestionResult.Root into AnswerSheetBean rows
 * and binds them with AnswerSheetAdapter. Every back path sets result 104, which
 * AnswerSheetActivity passes on when it arrives for request 103.
 */
package com.bravolor.student.homework.answer_sheet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.util.CommonUtils;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.model.HomeworkQuestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业结果页
 */
public class HomeWorkResultActivity extends BaseActivity {


    /**
     * From the "info" extra; its ids drive both requests, the title and the adapter.
     */
    HomeWorkInfo homeWorkInfo;

    // 批改结果
    HomeworkQuestionResult.Root result;
    /**
     * Taken from the "flag" extra; when false only finished questions are listed.
     */
    private boolean showAllQuestions = false; // 是否显示所有题目
    private List<AnswerSheetBean> answerItems;

    //视图控件
    View contentView;
    TextView correctCountView;
    RelativeLayout resultLayout; // 返回
    LinearLayout scoreLayout;

    // 统计信息
    TextView submitRankView;
    TextView submitRankLabel;
    TextView classRankView;
    TextView classRankLabel;
    TextView objectiveRankView;
    TextView objectiveRankLabel;
    TextView summaryView;


    private ListView listView;
    private TextView titleView;


    @Override
    protected boolean hasBackButton() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_result;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        loadData();
    }

    /**
     * Empty input gives an empty list with no head row. Otherwise a type 0 head is followed by
     * type 1 rows of up to five in havePost; e.g. 7 questions give subList(0,5) and subList(5,7).
     */
    private List<AnswerSheetBean> buildItems(List<HomeworkBean> examList) {

        List<AnswerSheetBean> answerItems = new ArrayList<>();
        if (examList.size() != 0) {
            AnswerSheetBean answerSheetHeadBean = new AnswerSheetBean();
            answerSheetHeadBean.setItem_type(0);
            answerItems.add(answerSheetHeadBean);


            int count = 0;
            for (int i = 0; i < examList.size(); i = i + 5) {
                AnswerSheetBean answerSheetBean = new AnswerSheetBean();
                answerSheetBean.setItem_type(1);
                count++;
                if (examList.size() % 5 != 0) {
                    if (count <= examList.size() / 5) {
                        answerSheetBean.setHavePost(examList.subList(i, i + 5));
                    } else {
                        answerSheetBean.setHavePost(examList.subList(i, i + examList.size() % 5));
                    }
                } else {
                    answerSheetBean.setHavePost(examList.subList(i, i + 5));
                }
                answerItems.add(answerSheetBean);
            }
        }
        return answerItems;

    }

    // 显示作业结果列表
    void showResult(HomeworkQuestionResult.Root result) {
        // Each call replaces answerItems and binds a fresh adapter, so a repeated result replaces
        // the list rather than adding to it.
        answerItems = buildItemsFromResult(result);
        AnswerSheetAdapter answerAdapter = new AnswerSheetAdapter(this, answerItems,homeWorkInfo);
        listView.setDivider(null); // 去掉分割线
        listView.setAdapter(answerAdapter);
    }


    /**
     * Maps each question to a HomeworkBean: questions with question_finished 1 get status "3", and
     * the rest get status "1" only when showAllQuestions is set; otherwise they are dropped. Both
     * branches copy the same type, assessment, index and raw-type fields, turning type and index
     * into strings, and the server's question order is kept.
     */
    private List<AnswerSheetBean> buildItemsFromResult(HomeworkQuestionResult.Root result) {
        List<AnswerSheetBean> homeworkBeanList = new ArrayList<>();
        List<HomeworkBean> homeworkBeenList = new ArrayList<HomeworkBean>();

        for (int i = 0; i <result.getData().getQuestions().size() ; i++) {
            HomeworkBean homeworkBean = new HomeworkBean();
            if (result.getData().getQuestions().get(i).getQuestion_finished()==1) {
                homeworkBean.setStatus("3");
                homeworkBean.setQuestion_type(result.getData().getQuestions().get(i).getQuestion_type()+"");
                homeworkBean.setAssessment_status(result.getData().getQuestions().get(i).getAssessment_status());
                homeworkBean.setAssessment_flag(result.getData().getQuestions().get(i).getAssessment_flag());
                homeworkBean.setQuestion_index(result.getData().getQuestions().get(i).getQuestion_index()+"");
                homeworkBean.setQuestion_raw_type(result.getData().getQuestions().get(i).getQuestion_raw_type());
                homeworkBeenList.add(homeworkBean);
            }else  if (showAllQuestions) { // 未完成的题目也显示
                homeworkBean.setStatus("1");
                homeworkBean.setQuestion_type(result.getData().getQuestions().get(i).getQuestion_type()+"");
                homeworkBean.setAssessment_status(result.getData().getQuestions().get(i).getAssessment_status());
                homeworkBean.setAssessment_flag(result.getData().getQuestions().get(i).getAssessment_flag());
                homeworkBean.setQuestion_index(result.getData().getQuestions().get(i).getQuestion_index()+"");
                homeworkBean.setQuestion_raw_type(result.getData().getQuestions().get(i).getQuestion_raw_type());
                homeworkBeenList.add(homeworkBean);

            }
        }
        


        return buildItems(homeworkBeenList);
    }


    private void initViews() {

        homeWorkInfo = (HomeWorkInfo) getIntent().getSerializableExtra("info");
        // 是否显示所有题目
        if (getIntent().hasExtra("flag")) {
            // Without the extra, showAllQuestions keeps its false default.
            showAllQuestions = getIntent().getBooleanExtra("flag", false);
        }
        correctCountView = (TextView) findViewById(R.id.result_correct_count);
        scoreLayout = (LinearLayout) findViewById(R.id.result_score_layout);

        submitRankView = (TextView) findViewById(R.id.result_bottom_1);
        submitRankLabel = (TextView) findViewById(R.id.result_bottom_2);
        classRankView = (TextView) findViewById(R.id.result_score_easy);
        classRankLabel = (TextView) findViewById(R.id.result_score_middle);
        objectiveRankView = (TextView) findViewById(R.id.result_score_difficult);
        objectiveRankLabel = (TextView) findViewById(R.id.result_score_all);
        summaryView = (TextView) findViewById(R.id.result_score_define);


        listView = (ListView) findViewById(R.id.result_score_list);

        findViewById(R.id.answer_sheet_top_right).setVisibility(View.VISIBLE);
        findViewById(R.id.common_right_iv).setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.tv_top_right_title);
        titleView.setVisibility(View.VISIBLE);
        // The class order goes through CommonUtils.intToChinese before it is placed in the title.
        titleView.setText("第" + CommonUtils.intToChinese(homeWorkInfo.getClassorder()) + "讲·作业");
        contentView = findViewById(R.id.result_scrollView);
        resultLayout = (RelativeLayout) findViewById(R.id.result_top);

        // Taps on the top layout go to BackClickListener.
        resultLayout.setOnClickListener(new BackClickListener(this));
    }

    // 加载数据
    private void loadData() {
        // Differs from reloadData only in the endpoint and in not sending the class order.
        ApiClient.getInstance().getAssignmentAnalysis(

                new ResultResponseListener(this),
                new ResultErrorListener(this),
                homeWorkInfo.getAssignmentid(),
                homeWorkInfo.getClassid()).addToRequestQueue();
        showLoading("数据加载中...");
    }

    //reLoad查询结果的方法
    final void reloadData() {
        // Requests the per-lesson question list, passing the class order as a string.
        ApiClient.getInstance().getHomeWorkQuestions(

                new ResultResponseListener(this),
                new ResultErrorListener(this),
                homeWorkInfo.getAssignmentid(),
                homeWorkInfo.getClassid(),
                homeWorkInfo.getClassorder() + "").addToRequestQueue();
        showLoading("数据加载中...");
    }

    public void onback(View view) {
        Log.e("=============", "onback: " );
        // Sets result 104 before finishing, so a parent that reacts to that code also closes.
        setResult(104, new Intent());
        finish();
    }


    @Override
    public void onBackPressed() {
        // Sets 104 and finishes before calling super, so this result is the one the parent
        // receives.
        setResult(104, new Intent());
        finish();
        super.onBackPressed();
        Log.e("=============", "onBackPressed: " );
    }
}
