/*
 * Lists one subject's lectures from a WrongSubjectResult root, one row each with class, lecture
 * number and question count. Row taps go to the OnItemClickListener given at construction. setData
 * replaces the whole root and redraws all rows, and a null root gives an empty list.
 */
package com.bravolor.student.homework.wrong_collect;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.WrongSubjectResult;

/**
 * 一科的错题或收藏：每讲一行（班级、讲次、题数）。
 */
class WrongSubjectAdapter extends RecyclerView.Adapter<WrongSubjectAdapter.ViewHolder> {

    private WrongSubjectResult.Root data;
    private final OnItemClickListener itemListener;

    WrongSubjectAdapter(OnItemClickListener listener) {
        itemListener = listener;
    }

    /**
     * Null is allowed and empties the list. notifyDataSetChanged redraws every row because no
     * per-row change is tracked.
     */
    void setData(WrongSubjectResult.Root root) {
        data = root;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A non-null root must have non-null data, or this throws.
        return data == null ? 0 : data.getData().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wrong_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WrongSubjectResult.Data item = data.getData().get(position);
        holder.classText.setText(item.getSubject_name() + " " + item.getClass_type());
        // For example, assignment order 5 shows 第5讲.
        holder.lectureText.setText("第" + item.getAssignment_order() + "讲");
        holder.countText.setText(item.getQuestion_count() + "题");
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView classText;
        TextView lectureText;
        TextView countText;

        ViewHolder(View v) {
            super(v);
            classText = (TextView) v.findViewById(R.id.tv_class_name);
            lectureText = (TextView) v.findViewById(R.id.tv_lecture);
            countText = (TextView) v.findViewById(R.id.tv_question_count);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the position at click time, which can be NO_POSITION (-1)
            // during a layout change. The work type passed is null.
            itemListener.onItemClick(v, getAdapterPosition(), null);
        }
    }
}
