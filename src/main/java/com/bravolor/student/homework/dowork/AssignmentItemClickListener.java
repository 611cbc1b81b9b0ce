/*
 * Forwards a click on an assignment row to the listener stored on its view holder, passing the
 * holder's position and HomeWorkType.WRONG.
 */
package com.bravolor.student.homework.dowork;

import android.view.View;

import com.bravolor.student.util.HomeWorkType;

/**
 * 每次作业的点击监听器，HomeWorkList的点击监听器设置成为对应AssignmentViewHolder的参数
 */
class AssignmentItemClickListener implements View.OnClickListener {
    final private AssignmentViewHolder holder;

    AssignmentItemClickListener(AssignmentViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // A holder that never received a listener ignores clicks.
        if (holder.clickListener != null) {
            holder.clickListener.onItemClick(v, holder.getPosition(), HomeWorkType.WRONG);
        }
    }
}
