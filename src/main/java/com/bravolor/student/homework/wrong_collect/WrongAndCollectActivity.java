/*
 * Shows one subject's wrong-question and collected lists under two tabs. Both lists are fetched
 * from the wrong-book subject endpoint on every resume, and each reply is kept in its own root.
 * The type field selects the tab; showList colours the tabs and hands the matching root to
 * WrongSubjectAdapter, and it runs after each reply and each tab click. Tapping a lecture row
 * opens the do-homework screen with the current type plus the row's class id and lecture order.
 */
package com.bravolor.student.homework.wrong_collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.common.ErrorHandler;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.model.WrongSubjectResult;
import com.bravolor.student.util.HomeWorkType;
import com.bravolor.student.util.Navigator;
import com.google.gson.Gson;

/**
 * 一个科目的错题（type "3"）和收藏（type "1"），按讲列出。
 */
public class WrongAndCollectActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {

    /**
     * Read from the "subject" extra in onCreate, then shown as the title and sent with both list
     * requests.
     */
    String subject;
    /**
     * 当前显示的列表："3" 错题，"1" 收藏
     */
    String type = "3";
    /**
     * Stays null until its reply arrives, and the adapter shows no rows for that tab until then.
     */
    WrongSubjectResult.Root wrongRoot;
    WrongSubjectResult.Root collectRoot;
    WrongSubjectAdapter adapter;
    TextView wrongTab;
    TextView collectTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_collect;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the intent has no extras, which would throw here.
        subject = getIntent().getExtras().getString("subject");
        findViewById(R.id.send_homework).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.titlebar_title)).setText(subject);
        wrongTab = (TextView) findViewById(R.id.tab_wrong);
        collectTab = (TextView) findViewById(R.id.tab_collect);
        wrongTab.setOnClickListener(this);
        collectTab.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.wrong_collect_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WrongSubjectAdapter(this);
        recyclerView.setAdapter(adapter);
        // Runs before any data has loaded, so it only colours the tabs and gives the adapter null,
        // which shows an empty list.
        showList();
    }

    /**
     * 每次回到页面都重新加载两个列表（做题页面里可能删除了错题或改了收藏）
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading("数据加载中...");
        // Both requests share one loading dialog, and whichever reply comes back first hides it.
        loadData("3");
        loadData("1");
    }

    /**
     * listType is final so the anonymous listener can tell which root to fill; replies may arrive
     * in either order.
     */
    private void loadData(final String listType) {
        ApiClient.getInstance().getWrongBookSubject(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideLoading();
                WrongSubjectResult.Root root = new Gson().fromJson(response, WrongSubjectResult.Root.class);
                if (listType.equals("3")) {
                    wrongRoot = root;
                } else {
                    collectRoot = root;
                }
                // Runs even when the reply belongs to the hidden tab, in which case it only hands
                // the adapter the same root again.
                showList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ErrorHandler.showErrorToast(WrongAndCollectActivity.this, volleyError);
                hideLoading();
            }
        }, listType, subject).addToRequestQueue();
    }

    private void showList() {
        wrongTab.setTextColor(getResources().getColor(type.equals("3") ? R.color.bluecolor : R.color.gray));
        collectTab.setTextColor(getResources().getColor(type.equals("1") ? R.color.bluecolor : R.color.gray));
        adapter.setData(type.equals("3") ? wrongRoot : collectRoot);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the wrong tab counts as the collect tab.
        type = v.getId() == R.id.tab_wrong ? "3" : "1";
        showList();
    }

    @Override
    public void onItemClick(View itemView, int position, HomeWorkType workType) {
        // position indexes the list of the tab shown, which is the same root the adapter received
        // in showList.
        WrongSubjectResult.Data item = (type.equals("3") ? wrongRoot : collectRoot).getData().get(position);
        HomeWorkInfo homeWorkInfo = new HomeWorkInfo();
        homeWorkInfo.setClassid(item.getClass_id());
        homeWorkInfo.setAssignmenOrder(item.getAssignment_order());
        // The current type is passed on, so the do-homework screen loads collected or wrong
        // questions to match the tab.
        Navigator.openDoHomeWork(this, type, homeWorkInfo, 0);
    }

    public void onback(View v) {
        finish();
    }
}
