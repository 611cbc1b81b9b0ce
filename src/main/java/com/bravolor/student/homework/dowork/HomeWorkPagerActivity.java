/*
 * Lists one class's assignments and opens the one tapped. onCreate takes the class id and title
 * from the intent, sets up the list and adapter, and requests the class's assignments.
 * HomeWorkResponseListener or HomeWorkErrorListener handles the reply. The rate, order and status
 * lists are kept in the shape AssignmentProgressView takes, with container as the chart's place on
 * screen. Taps come back through onItemClick, which reads the stored response.
 */
package com.bravolor.student.homework.dowork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.model.OneLessonResult;
import com.bravolor.student.util.HomeWorkType;
import com.bravolor.student.util.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个班级的作业列表及作业进度图
 */
public class HomeWorkPagerActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Set from the reply. onItemClick reads it, so taps depend on it having loaded.
     */
    OneLessonResult.Root response;
    AssignmentListAdapter adapter;
    RecyclerView recyclerView;
    List<Double> gainRates = new ArrayList<>();
    List<String> assignmentOrders = new ArrayList<>();
    List<Integer> statuses = new ArrayList<>();
    ViewGroup container;
    private String classid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_pager;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classid = getIntent().getExtras().getString("classid");
        findViewById(R.id.send_homework).setVisibility(View.GONE);
        TextView title = (TextView) findViewById(R.id.titlebar_title);
        title.setText(getIntent().getExtras().getString("title"));

        container = (ViewGroup) findViewById(R.id.chart_container);
        recyclerView = (RecyclerView) findViewById(R.id.assignment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssignmentListAdapter();
        adapter.setClickListener(this);

        showLoading("数据加载中...");
        ApiClient.getInstance().getClassAssignments(new HomeWorkResponseListener(this), new HomeWorkErrorListener(this), classid).addToRequestQueue();
    }

    /**
     * 有未做的题目时进入作业，否则进入作业结果页面
     */
    @Override
    public void onItemClick(View itemView, int position, HomeWorkType workType) {
        // position indexes the assignments in the stored response.
        OneLessonResult.Assignment assignment = response.getData().getAssignments().get(position);
        HomeWorkInfo homeWorkInfo = new HomeWorkInfo();
        // The same order is stored twice: as the assignment-order string and as the class order.
        homeWorkInfo.setAssignmenOrder("" + assignment.getOrder());
        homeWorkInfo.setAssignmentid(assignment.getAssignment_id());
        homeWorkInfo.setClassid(classid);
        homeWorkInfo.setClassorder(assignment.getOrder());
        if (assignment.getUnfinished_count() != 0) {
            // Starts at total minus unfinished: 10 questions with 4 unfinished opens page 6.
            Navigator.openDoHomeWork(this, "2", homeWorkInfo, assignment.getTotal_count() - assignment.getUnfinished_count());
        } else {
            // A fully done assignment goes to the result page instead of the question screen.
            Navigator.openHomeWorkResult(this, homeWorkInfo, true);
        }
    }

    public void onback(View v) {
        finish();
    }
}
