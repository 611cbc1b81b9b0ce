/*
 * Holds the views of one lesson_item row, looked up once in the constructor, and sends clicks on
 * the whole row through LessonClickListener. The adapter sets itemClickListener after
 * construction, and LessonClickListener reads it only when a click happens. A click before it is
 * set is therefore ignored.
 */
package com.bravolor.student.me;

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

	public RelativeLayout timeLayout;
	public TextView weekText;//周
    public ImageView icon;//科目图标
    public TextView name;//科目
    public ImageView statusIcon;//假勾勾
    public TextView countText;//被完成的注释
    public TextView statusLabel;//正在进行或者和时间连接到一起的周
    public TextView teacherText;//老师
    public TextView timeText;//时间

    public LinearLayout infoLayout;
    public LinearLayout footerLayout;
    public ImageView actionIcon;

    /**
     * Public and read at click time by LessonClickListener, which skips the callback while it is
     * null.
     */
    public OnItemClickListener itemClickListener;

    public LessonViewHolder(LessonAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Order relative to the lookups below does not matter, since the listener reads holder
        // state only when a click happens.
        itemView.setOnClickListener(new LessonClickListener(this, adapter));

        icon = (ImageView) itemView.findViewById(R.id.lesson_subject);
        name = (TextView) itemView.findViewById(R.id.lesson_name);
        statusIcon = (ImageView) itemView.findViewById(R.id.lesson_complete_status);
        countText = (TextView) itemView.findViewById(R.id.lesson_complete_count);
        statusLabel = (TextView) itemView.findViewById(R.id.lesson_status);
        teacherText = (TextView) itemView.findViewById(R.id.lesson_teacher);
        timeText = (TextView) itemView.findViewById(R.id.lesson_time);
        weekText = (TextView)  itemView.findViewById(R.id.lesson_week);

        infoLayout = (LinearLayout) itemView.findViewById(R.id.lesson_info);
        // bindLesson hides this container for every row.
        timeLayout = (RelativeLayout) itemView.findViewById(R.id.lesson_time_container);
        footerLayout = (LinearLayout) itemView.findViewById(R.id.lesson_deadline_container);
        actionIcon = (ImageView) itemView.findViewById(R.id.lesson_action);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
