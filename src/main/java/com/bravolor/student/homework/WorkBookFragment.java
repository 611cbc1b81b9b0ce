/*
 * Shows the student's homework books as a swipe-refreshable list under a summary header.
 * onViewCreated sets up the list, binds the header text views and calls loadData, which queues an
 * assignments request and shows a loading message. WorkBookResponseListener then fills workBook,
 * builds the adapter and writes the header, while WorkBookErrorListener reports failures. A swipe
 * reloads through RefreshListener and RefreshTask.
 */
package com.bravolor.student.homework;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.BaseFragment;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.WorkBookResult;
import com.bravolor.student.util.HomeWorkType;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * 作业册
 */
public class WorkBookFragment extends BaseFragment implements OnItemClickListener{
    /**
     * Package-visible because RefreshTask stops its refresh indicator and the response listener
     * attaches the adapter to it.
     */
    UltimateRecyclerView recyclerView;
    /**
     * Both this and workBook are replaced on each successful response and stay null until the
     * first one arrives.
     */
    WorkBookAdapter adapter;
    WorkBookResult.Root workBook;

    TextView statusText;
    TextView countText;
    TextView unitText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbook;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The empty view stays up until a response with at least one row hides it.
        recyclerView.showEmptyView();
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new RefreshListener(this));
        bindViews(view);
        // bindViews runs before loading because the response listener writes into the header text
        // views.
        loadData();
    }

    private void bindViews(View view){
        statusText = (TextView)view.findViewById(R.id.statusTitle);
        countText = (TextView)view.findViewById(R.id.countText);
        unitText = (TextView)view.findViewById(R.id.unitText);
    }

    final void loadData() {
        // Both listeners hide the loading message again, whichever way the request ends.
        ApiClient.getInstance().getAssignments(new WorkBookResponseListener(this), new WorkBookErrorListener(this)).addToRequestQueue();
        showLoading("数据加载中...");
    }

    /**
     * Sums the unfinished counts of rows that have an assignment, with rows without one adding 0;
     * counts 2 and 3 plus one empty row give 5, and an empty list gives 0.
     */
    int countUnfinished(WorkBookResult.Root result) {
        int count = 0;
        int size = result.getData().size();
        for (int i = 0; i < size; i++) {
            count += result.getData().get(i).getAssignment() != null ? result.getData().get(i).getAssignment().getUnfinished_count() : 0;
        }
        return count;
    }

    /**
     * Item clicks passed to this fragment have no effect for any row or type.
     */
    @Override
    public void onItemClick(View view, int position, HomeWorkType type) {

    }

}
