/*
 * Turns the assignments of a OneLessonResult.Root into list rows. setData must run before the list
 * is shown, because the item count and each bind read that data directly. Each
 * AssignmentViewHolder gets the click listener that is current when it is created. A row shows
 * order and title, correct rate, finished and total counts, a progress bar and a status icon. The
 * header hooks return null or -1, or do nothing.
 */
package com.bravolor.student.homework.dowork;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.OneLessonResult;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

public class AssignmentListAdapter extends UltimateViewAdapter<RecyclerView.ViewHolder> {

    private OneLessonResult.Root data;
    private Context context;
    private OnItemClickListener clickListener;

    /**
     * The finished count is total minus unfinished: with total 10 and unfinished 3 the row shows
     * 当前7题 and 共10题, with the bar at 7 of 10.
     */
    private void bindAssignment(AssignmentViewHolder holder, int position) {
        // A null title becomes an empty string, so the row never shows the word null after the
        // order number.
        String title = data.getData().getAssignments().get(position).getTitle() != null ? data.getData().getAssignments().get(position).getTitle() : "";
        holder.titleView.setText(data.getData().getAssignments().get(position).getAssignment_order() + " " + title);
        holder.rateView.setText("当前正确率" + data.getData().getAssignments().get(position).getGain_score_rate() + "%");
        int total = data.getData().getAssignments().get(position).getTotal_count();
        int unfinished = data.getData().getAssignments().get(position).getUnfinished_count();
        holder.finishedView.setText("当前" + (total - unfinished) + "题");
        holder.totalView.setText("共" + data.getData().getAssignments().get(position).getTotal_count() + "题");
        holder.progressBar.setMax(total);
        holder.progressBar.setProgress(total - unfinished);
        // Zero unfinished questions selects the checked icon; any other count selects the
        // unchecked one.
        if (data.getData().getAssignments().get(position).getUnfinished_count() == 0) {
            holder.statusIcon.setImageResource(R.drawable.bg_test_checked);
        } else {
            holder.statusIcon.setImageResource(R.drawable.bg_test_check);
        }
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // Throws NullPointerException if setData has not been called, because data is still null.
        return data.getData().getAssignments().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homework, parent, false);
        AssignmentViewHolder vh = new AssignmentViewHolder(view);
        // The listener reference is handed over here, so a later setClickListener call does not
        // reach holders that already exist.
        vh.setClickListener(clickListener);
        return vh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindAssignment((AssignmentViewHolder) holder, position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    public void setData(OneLessonResult.Root data, Context context) {
        this.data = data;
        this.context = context;
    }
}
