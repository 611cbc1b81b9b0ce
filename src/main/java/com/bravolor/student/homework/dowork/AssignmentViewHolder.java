/*
 * Holds the views of one assignment row and sends row clicks through an
 * AssignmentItemClickListener to the OnItemClickListener stored on the holder.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

class AssignmentViewHolder extends UltimateRecyclerviewViewHolder {
    TextView titleView;
    TextView rateView;
    TextView finishedView;
    TextView totalView;
    ImageView statusIcon;
    ProgressBar progressBar;
    /**
     * Set by the adapter after construction and may stay null; in that case row clicks do nothing.
     */
    public OnItemClickListener clickListener;

    public AssignmentViewHolder(View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.tv_homework_title);
        rateView = (TextView) v.findViewById(R.id.tv_progress_rate);
        finishedView = (TextView) v.findViewById(R.id.tv_finished_count);
        totalView = (TextView) v.findViewById(R.id.tv_total_count);
        statusIcon = (ImageView) v.findViewById(R.id.iv_homework_status);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_homework);
        // The listener reads clickListener when the click happens, so a listener assigned after
        // this constructor still takes effect.
        v.setOnClickListener(new AssignmentItemClickListener(this));
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

}
