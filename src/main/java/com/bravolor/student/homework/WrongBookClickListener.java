/*
 * Forwards a click on a wrong-book card to the holder's item listener, with the holder's position
 * and HomeWorkType.WRONG; nothing happens while no listener is set.
 */
package com.bravolor.student.homework;

import android.view.View;

import com.bravolor.student.util.HomeWorkType;

class WrongBookClickListener implements View.OnClickListener {
    final WrongBookViewHolder holder;

    WrongBookClickListener(WrongBookViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.itemListener != null) {
            holder.itemListener.onItemClick(view, holder.getPosition(), HomeWorkType.WRONG);
        }
    }
}
