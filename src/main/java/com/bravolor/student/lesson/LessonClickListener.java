/*
 * Forwards a tap on a lesson row to the holder's item click listener, together with the holder's
 * position and the LESSON type; nothing happens when no listener is set.
 */
package com.bravolor.student.lesson;

import android.view.View;

import com.bravolor.student.util.HomeWorkType;

class LessonClickListener implements View.OnClickListener {

    final LessonViewHolder holder;
    final LessonAdapter adapter;

    LessonClickListener(LessonViewHolder holder, LessonAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (holder.clickListener != null) {
            holder.clickListener.onItemClick(view, holder.getPosition(), HomeWorkType.LESSON);
        }
    }
}
