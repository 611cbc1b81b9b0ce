/*
 * Forwards a row click to the holder's item listener, passing the holder's current position and
 * HomeWorkType.LESSON. When no listener is set, the click does nothing.
 */
package com.bravolor.student.me;

import android.view.View;

import com.bravolor.student.util.HomeWorkType;

/**
 * Item click listener that triggers the callback method in the listener.
 *
 */
class LessonClickListener implements View.OnClickListener {

    final LessonViewHolder holder;
    final LessonAdapter adapter;

    LessonClickListener(LessonViewHolder holder, LessonAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(view, holder.getPosition(), HomeWorkType.LESSON);
        }
    }
}
