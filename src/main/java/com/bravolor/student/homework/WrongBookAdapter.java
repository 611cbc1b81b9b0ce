/*
 * Binds each subject entry of a WrongBookResult.Root to a wrong-question card that shows the
 * subject's icon, its name and its question count. There are no header rows. Holders receive the
 * adapter's item listener only when they are created, so setItemListener has to be called before
 * the list first builds views. setWorkBook swaps the data without notifying the list, so the
 * caller sets the adapter on the RecyclerView afterward, as WrongBookResponseListener does.
 */
package com.bravolor.student.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.WrongBookResult;
import com.bravolor.student.util.SubjectIconMapper;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

public class WrongBookAdapter extends UltimateViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private WrongBookResult.Root workBook;

    private OnItemClickListener itemListener;

    public WrongBookAdapter(Context context, WrongBookResult.Root workBook) {
        this.context = context;
        this.workBook = workBook;
    }

    @Override
    public long generateHeaderId(int i) {
        return -1;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts rows in the current workBook, so a data list must be set through setWorkBook
        // before the adapter is attached.
        return workBook.getData().size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_wrong_book, viewGroup, false);
        WrongBookViewHolder vh = new WrongBookViewHolder(v);
        // The listener is copied into each holder only here, so changing it later does not reach
        // holders that already exist.
        vh.setItemListener(itemListener);
        return vh;
    }

    /**
     * Left empty; onCreateHeaderViewHolder returns null, so there is never a header holder to
     * fill.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final WrongBookViewHolder vh = (WrongBookViewHolder) viewHolder;
        bindItem(vh, i);
    }

    public void setItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setWorkBook(WrongBookResult.Root root) {
        workBook = root;
    }

    private void bindItem(WrongBookViewHolder vh, int i) {
        vh.iconView.setImageResource(SubjectIconMapper.getSubjectIconRes(workBook.getData().get(i).getSubject_name()));
        vh.titleText.setText(workBook.getData().get(i).getSubject_name());
        // A count of 12 is shown as "12题".
        vh.countText.setText(workBook.getData().get(i).getQuestion_count() + "题");
    }
}
