/*
 * Shows a student's answer sheet for one lesson's homework, reading answers from the local
 * HomeworkManager store and letting the student submit them. onCreate must call initViews before
 * loadData, because every query needs the HomeWorkInfo taken from the "info" extra. loadData
 * splits the answers into three lists by status arguments, writes the answered count, and turns
 * the pending and reviewed lists into typed AnswerSheetBean rows via buildItems for an
 * AnswerSheetHelper adapter. The three clickable layouts either finish the screen, swap the first
 * row's type, or send the status "1" answers to the server, whose reply may open the next
 * assignment.
 */
package com.bravolor.student.homework.answer_sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.util.CommonUtils;
import com.bravolor.student.util.PreferenceUtil;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.common.ErrorHandler;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.model.Answer;
import com.bravolor.student.model.Answerfileurl;
import com.bravolor.student.model.BaseResponse;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.model.PostHomeWorkBean;
import com.bravolor.student.model.Studentanswers;
import com.bravolor.student.util.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作答清单页
 */
public class AnswerSheetActivity extends BaseActivity {


    /**
     * Queried with status arguments "1","1"; it feeds the answered count, gates
     * FinishClickListener and is the only list SubmitClickListener sends.
     */
    List<HomeworkBean> postedAnswers;
    /**
     * Queried with status arguments "1","2" and chunked into type 1 rows.
     */
    private List<HomeworkBean> pendingAnswers; // 待提交的作答
    /**
     * Queried with "3","3" and grouped by modify time into rows of types 2 to 5.
     */
    private List<HomeworkBean> reviewedAnswers; // 已提交批改的作答

    // 控件
    private TextView answeredCountView;
    /**
     * Set from the "info" intent extra in initViews; supplies class, assignment and order to every
     * query and to the submit request.
     */
    HomeWorkInfo homeWorkInfo;
    private RelativeLayout pendingLayout;
    private RelativeLayout postedLayout;
    private RelativeLayout reviewLayout;
    private TextView titleView;

    private LinearLayout emptyStateLayout;

    // 适配器相关
    private List<AnswerSheetBean> answerItems;
    private ListView listView;


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Only request code 103 with result 104 is acted on: this screen then returns 104 itself and
     * finishes, so the code travels further up the stack; HomeWorkResultActivity sets 104 on each
     * of its back paths. Every other combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                switch (resultCode) {
                    case 104:
                        setResult(104, new Intent());
                        finish();
                        break;
                    default:
                        break; 
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews must run first, since it sets homeWorkInfo and the views that loadData writes
        // to.
        initViews();
        loadData();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_anser_sheet;
    }

    /**
     * Flattens answers into list rows: a type 0 head, then pending answers in rows of at most five
     * (type 1, readyToPost), then, only when reviewed answers exist, a type 2 head, a type 3 total
     * row, and for each modify-time group a type 4 title row followed by type 5 rows of at most
     * five (havePost). The first row is always the type 0 head, which EditClickListener relies on.
     */
    private List<AnswerSheetBean> buildItems(List<HomeworkBean> pendingAnswers, List<HomeworkBean> reviewedAnswers) {
        List<AnswerSheetBean> answerItems = new ArrayList<AnswerSheetBean>();
        //填空题,选择题封装的Item
        AnswerSheetBean headItem = new AnswerSheetBean();
        headItem.setItem_type(0);
        answerItems.add(headItem);
        int count = 0;
        // Chunking by five: with 12 answers, 12%5=2 and 12/5=2, so rows 1 and 2 take subList(0,5)
        // and subList(5,10) and row 3 takes subList(10,12); with 10 answers every row takes five.
        // Each row holds a subList view backed by the caller's list.
        for (int i = 0; i < pendingAnswers.size(); i=i+5) {
            AnswerSheetBean answerSheetBean = new AnswerSheetBean();
            answerSheetBean.setItem_type(1);
            count++;
            if (pendingAnswers.size()%5!=0){
                if (count<=pendingAnswers.size()/5){
                    answerSheetBean.setReadyToPost(pendingAnswers.subList(i,i+5));
                }else {
                    answerSheetBean.setReadyToPost(pendingAnswers.subList(i,i+pendingAnswers.size()%5));
                }
            }else {
                answerSheetBean.setReadyToPost(pendingAnswers.subList(i,i+5));
            }
            answerItems.add(answerSheetBean);
        }

        //简答题
        //判空
        if (reviewedAnswers.size() != 0) {

            AnswerSheetBean answerSheetHeadBean = new AnswerSheetBean();
            answerSheetHeadBean.setItem_type(2);
            answerItems.add(answerSheetHeadBean);
            //总分标头
            AnswerSheetBean answerSheetTotalBean = new AnswerSheetBean();
            answerSheetTotalBean.setItem_type(3);
            answerItems.add(answerSheetTotalBean);


            // Groups reviewed answers by getQuestion_modify_time, keeping input order inside each
            // group; since a HashMap has no order, the groups are reordered by
            // CommonUtils.sortMapByLeadingNumber before rows are emitted.
            Map<String, List<HomeworkBean>> map = new HashMap<>();

            for (int i = 0; i < reviewedAnswers.size(); i++) {
                if (map.containsKey(reviewedAnswers.get(i).getQuestion_modify_time())) {
                    map.get(reviewedAnswers.get(i).getQuestion_modify_time()).add(reviewedAnswers.get(i));
                } else {
                    List<HomeworkBean> beanList = new ArrayList<>();
                    map.put(reviewedAnswers.get(i).getQuestion_modify_time(), beanList);
                    map.get(reviewedAnswers.get(i).getQuestion_modify_time()).add(reviewedAnswers.get(i));
                }

            }

            //map排序
            Map<String,List<HomeworkBean>> tree = CommonUtils.sortMapByLeadingNumber(map);

            // 迭代树中的组并添加到answerItems
            for (Map.Entry<String, List<HomeworkBean>> entry : tree.entrySet()) {
                List<HomeworkBean> group = entry.getValue();
                AnswerSheetBean timeItem = new AnswerSheetBean();
                timeItem.setItem_type(4);
                // get(0) always has an element, because a key is only created together with its
                // first answer.
                timeItem.setTime(group.get(0).getQuestion_modify_time());
                answerItems.add(timeItem);
                //已提交的答案Item
                int postedRowCount = 0;
                // Same chunking as the pending rows, but into havePost and restarted for each
                // group.
                for (int i = 0; i < group.size(); i=i+5) {
                    AnswerSheetBean postedItem = new AnswerSheetBean();
                    postedItem.setItem_type(5);
                    postedRowCount++;
                    if (group.size()%5!=0){
                        if (postedRowCount<=group.size()/5){
                            postedItem.setHavePost(group.subList(i,i+5));
                        }else {
                            postedItem.setHavePost(group.subList(i,i+group.size()%5));
                        }
                    }else {
                        postedItem.setHavePost(group.subList(i,i+5));
                    }
                    answerItems.add(postedItem);
                }

            }

        }
        return answerItems;
    }


    //查询结果提交成功的监听
    private class SubmitSuccessListener implements Response.Listener<String> {


        /**
         * The argument is ignored; as an inner class the listener reaches the activity through
         * AnswerSheetActivity.this.
         */
        public SubmitSuccessListener(AnswerSheetActivity answerSheetActivity) {
        }

        @Override
        public void onResponse(String body) {
            // A null parse result or a nonzero rc ends in a toast; rc 0 without iznext only hides
            // the loading dialog and leaves the screen open.
            BaseResponse response = new Gson().fromJson(body, BaseResponse.class);
            hideLoading();
            if (response != null && response.rc == 0) {
                if (response.iznext) {

                    //第一道未完成的题 (0-based page = number of finished questions)
                    HomeWorkInfo next = new HomeWorkInfo();
                    // The next assignment keeps this class id but takes its id and order from the
                    // response, storing the order both as a string and as an int.
                    next.setAssignmenOrder(response.nextOrder + "");
                    next.setAssignmentid(response.nextAssignment);
                    next.setClassid(homeWorkInfo.getClassid());
                    next.setClassorder(response.nextOrder);
                    // Opens the homework screen in mode "2" with the locally finished count for
                    // that assignment, then closes this screen.
                    Navigator.openDoHomeWork(AnswerSheetActivity.this, "2", next, HomeworkManager.getInstance().queryHomeworkCountFinished(next.getClassid(), next.getAssignmentid(), "" + next.getClassorder()));
                    finish();

                }

            } else {
                showToast(response == null ? "服务器异常,请稍后重试" : response.msg);
            }
        }
    }

    //查询结果提交失败的监听
    private class SubmitErrorListener implements Response.ErrorListener {

        public SubmitErrorListener(AnswerSheetActivity activity) {
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Hides the loading dialog shown by submitAnswers and leaves the message text to
            // ErrorHandler.
            hideLoading();
            ErrorHandler.showErrorToast(AnswerSheetActivity.this, error);

        }
    }


    /**
     * Builds the submit body from homeWorkInfo plus one Studentanswers per answer and queues it;
     * the loading dialog shown here is hidden by whichever listener fires. Each question index
     * must be a numeric string, because Integer.valueOf throws otherwise. Answer JSON is decoded
     * by question type: "2" as a list of Answerfileurl, "1" as a list of Answer; any other type is
     * sent with only id and index.
     */
    private void submitAnswers(List<HomeworkBean> answers) {
        showLoading("数据加载中...");
        //请求参数对象
        PostHomeWorkBean postHomeWorkBean = new PostHomeWorkBean();
        postHomeWorkBean.setAssignment_id(homeWorkInfo.getAssignmentid());
        postHomeWorkBean.setClass_id(homeWorkInfo.getClassid());
        postHomeWorkBean.setClass_order(homeWorkInfo.getClassorder());
        //查询到的答案字段
        List<Studentanswers> students_answers = new ArrayList<>();
        for (int i = 0; i < answers.size(); i++) {
            //当前question节点
            Studentanswers studentanswers = new Studentanswers();
            studentanswers.setQuestion_id(answers.get(i).getQuestion_id());
            studentanswers.setQuestion_index(Integer.valueOf(answers.get(i).getQuestion_index()));
            if (answers.get(i).getQuestion_type().equals("2")) {
                studentanswers.setAnswer_file_url(new Gson().fromJson(answers.get(i).getAnswer(), TypeToken.getParameterized(List.class, Answerfileurl.class).getType()));
            } else if (answers.get(i).getQuestion_type().equals("1")) {

                List answeritems = new Gson().fromJson(answers.get(i).getAnswer(), TypeToken.getParameterized(List.class, Answer.class).getType());
                // Lists of two or more are sorted by their "id" field ascending, so the submitted
                // order does not depend on the stored order.
                if (answeritems.size() > 1) {
                    CommonUtils.sortListByField(answeritems,"id","ASC");
                }
                studentanswers.setAnswer(answeritems);
            }

            students_answers.add(studentanswers);

        }
        //构造的post参数对象
        postHomeWorkBean.setStudent_answers(students_answers);

        ApiClient.getInstance().submitHomework(new SubmitSuccessListener(this),
                new SubmitErrorListener(this),
                postHomeWorkBean).addToRequestQueue();
    }

    /**
     * The title embeds the class order, e.g. order 3 gives "第3讲 · 作业". Click wiring: the pending
     * layout goes to FinishClickListener, the posted layout to EditClickListener, the review
     * layout to SubmitClickListener.
     */
    private void initViews() {
        homeWorkInfo = (HomeWorkInfo) getIntent().getSerializableExtra("info");
        answeredCountView = (TextView) findViewById(R.id.answerd_count);
        pendingLayout = (RelativeLayout) findViewById(R.id.answer_sheet_pending);
        postedLayout = (RelativeLayout) findViewById(R.id.answer_sheet_posted);
        reviewLayout = (RelativeLayout) findViewById(R.id.answer_sheet_review);
        emptyStateLayout = (LinearLayout) findViewById(R.id.answer_sheet_empty);
        findViewById(R.id.common_right_iv).setVisibility(View.GONE);
        findViewById(R.id.answer_sheet_top_right).setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.tv_top_right_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("第" + homeWorkInfo.getClassorder() + "讲 · 作业");
        listView = (ListView) findViewById(R.id.answer_list_view);
        pendingLayout.setOnClickListener(new FinishClickListener(this));
        postedLayout.setOnClickListener(new EditClickListener(this));
        reviewLayout.setOnClickListener(new SubmitClickListener(this));


    }

    // 加载数据，待提交与已提交
    private void loadData() {
        //待提交
        pendingAnswers = HomeworkManager.getInstance().queryByUserClassAssignmentOrderStatus(
                PreferenceUtil.get(this, "id", -1) + "",homeWorkInfo.getClassid(),
                homeWorkInfo.getAssignmentid(),homeWorkInfo.getClassorder() + "", "1", "2");
        //批改
        reviewedAnswers = HomeworkManager.getInstance().queryByUserClassAssignmentOrderStatus(
                PreferenceUtil.get(this, "id", -1) + "",homeWorkInfo.getClassid(),
                homeWorkInfo.getAssignmentid(),homeWorkInfo.getClassorder() + "", "3",
                "3");
        // The user id comes from preferences, with -1 when absent, and is sent as a string like
        // the class order.
        postedAnswers = HomeworkManager.getInstance().queryByUserClassAssignmentOrderStatus(
                PreferenceUtil.get(this, "id", -1) + "",homeWorkInfo.getClassid(),
                homeWorkInfo.getAssignmentid(),homeWorkInfo.getClassorder() + "", "1",
                "1");
        // Answered is posted plus reviewed, out of reviewed plus pending; e.g. 3 posted, 2
        // reviewed and 4 pending give "已作答:5/6".
        answeredCountView.setText("已作答:" + (postedAnswers.size()+reviewedAnswers.size()) + "/" + (reviewedAnswers.size() + pendingAnswers.size()));
        //判断 待提交 为0 时，隐藏编辑图标
        if (pendingAnswers!=null&&pendingAnswers.size()==0){
            // The same switch that EditClickListener makes on click.
            emptyStateLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
        }
        // answerItems is kept in a field because EditClickListener later changes its first row and
        // rebinds it.
        answerItems = buildItems(pendingAnswers, reviewedAnswers);
        AnswerSheetHelper answerAdapter = new AnswerSheetHelper(this, answerItems);
        listView.setDivider(null);
        listView.setAdapter(answerAdapter);
    }

    /**
     * Finishes without setting a result.
     */
    public void onback(View view) {
        finish();
    }

    class EditClickListener implements View.OnClickListener {

        public EditClickListener(AnswerSheetActivity answerSheetActivity) {
        }

        @Override
        public void onClick(View v) {

            // Shows the review layout, then checks locally whether any answer matches status "3"
            // for this lesson. If so the head row becomes type 8, otherwise type 0, and a new
            // AnswerSheetHelper over the same rows is bound so the list is redrawn.
            emptyStateLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.VISIBLE);
            if (HomeworkManager.getInstance().queryByUserClassAssignment(
                    PreferenceUtil.get(AnswerSheetActivity.this, "id", -1) + "",homeWorkInfo.getClassid(),
                    homeWorkInfo.getAssignmentid(),homeWorkInfo.getClassorder() + "",
                    "3").size()!=0){
                answerItems.get(0).setItem_type(8);
                AnswerSheetHelper answerAdapter = new AnswerSheetHelper(AnswerSheetActivity.this, answerItems);
                listView.setDivider(null);
                listView.setAdapter(answerAdapter);
            }else {
                answerItems.get(0).setItem_type(0);
                AnswerSheetHelper answerAdapter = new AnswerSheetHelper(AnswerSheetActivity.this, answerItems);
                listView.setDivider(null);
                listView.setAdapter(answerAdapter);
            }
        }

    }

    class FinishClickListener implements View.OnClickListener {
        public FinishClickListener(AnswerSheetActivity answerSheetActivity) {
        }

        @Override
        public void onClick(View v) {

            // Closes the screen only when at least one posted answer exists; otherwise it asks the
            // student to finish first.
            if (postedAnswers!=null&&postedAnswers.size()!=0){
                finish();
            }else {
                showToast("您还有题目尚未作答，请完成后提交");
            }


        }
    }

    class SubmitClickListener implements View.OnClickListener {
        public SubmitClickListener(AnswerSheetActivity answerSheetActivity) {
        }

        @Override
        public void onClick(View v) {
            // Submits the answered (status "1") answers only; none does nothing.
            if (postedAnswers != null && postedAnswers.size() != 0) {
                // The reply is handled by SubmitSuccessListener and SubmitErrorListener.
                submitAnswers(postedAnswers);
            }
        }
    }
}
