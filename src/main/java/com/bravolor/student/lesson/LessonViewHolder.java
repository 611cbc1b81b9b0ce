/*
 * Holds the child views of one lesson row, looked up once from the inflated item layout so that
 * binding can set them directly. The constructor also puts a click listener on the whole row. That
 * listener reads clickListener at tap time, so setting the listener after construction still takes
 * effect.
 */
package com.bravolor.student.lesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

class LessonViewHolder extends UltimateRecyclerviewViewHolder {

    final LessonAdapter adapter;

    public ImageView thumbnail;
    public TextView titleText;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView statusTag;
    public TextView teacherText;
    public TextView feedbackText;
    public TextView nextTimeText;
    public LinearLayout feedbackLayout;
    public LinearLayout timeLayout;
    public ImageView avatarView;
    public RelativeLayout contentLayout;

    /**
     * Read on each tap by LessonClickListener; null means taps do nothing.
     */
    public OnItemClickListener clickListener;


    public LessonViewHolder(LessonAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Installed before the child lookups. The listener reaches this holder's clickListener
        // field when the row is tapped, not when the holder is constructed.
        itemView.setOnClickListener(new LessonClickListener(this, adapter));

        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        titleText = (TextView) itemView.findViewById(R.id.title);
        statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
        statusText = (TextView) itemView.findViewById(R.id.status_text);
        statusTag = (TextView) itemView.findViewById(R.id.statusTag);
        teacherText = (TextView) itemView.findViewById(R.id.teacher);
        nextTimeText = (TextView) itemView.findViewById(R.id.nextTime);
        feedbackText = (TextView) itemView.findViewById(R.id.feedback);
        timeLayout = (LinearLayout) itemView.findViewById(R.id.lessons_time_layout);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.content_layout);
        feedbackLayout = (LinearLayout) itemView.findViewById(R.id.feedback_layout);
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
