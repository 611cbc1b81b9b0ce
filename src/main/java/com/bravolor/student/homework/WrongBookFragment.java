/*
 * Shows the wrong-question book as a list of subjects. onViewCreated builds the adapter before any
 * data exists, sets its item listener, shows the empty view and calls loadData.
 * WrongBookResponseListener then stores the parsed result, gives it to the adapter, attaches the
 * adapter and hides the empty view when there are rows.
 */
package com.bravolor.student.homework;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.student.BaseFragment;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.WrongBookResult;

/**
 * 错题集
 */
public class WrongBookFragment extends BaseFragment {
    RecyclerView recyclerView;
    WrongBookAdapter adapter;
    WrongBookResult.Root workBook;

    ViewGroup emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_book;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.wrongBookRecyclerView);
        // workBook is still null at this point; the adapter receives its data later through
        // setWorkBook.
        adapter = new WrongBookAdapter(getActivity(), workBook);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // This has to happen before the adapter is attached, because holders take the listener
        // only when they are created.
        adapter.setItemListener(new WrongBookItemListener(this));
        emptyView = (ViewGroup) view.findViewById(R.id.emptyView);
        emptyView.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        ApiClient.getInstance().getReview(new WrongBookResponseListener(this), new WrongBookErrorListener(this)).addToRequestQueue();
        showLoading("数据加载中...");
    }
}
