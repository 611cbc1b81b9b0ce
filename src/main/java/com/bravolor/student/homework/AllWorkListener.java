/*
 * Forwards a click on a work-book card's all-work button to the holder's item listener, with the
 * holder's current position and HomeWorkType.ALLWORK; nothing happens while no listener is set.
 */
package com.bravolor.student.homework;

import android.view.View;

import com.bravolor.student.util.HomeWorkType;

class AllWorkListener implements View.OnClickListener {
    final WorkBookViewHolder holder;

    AllWorkListener(WorkBookViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(holder.listener!=null){
            holder.listener.onItemClick(view, holder.getPosition(),HomeWorkType.ALLWORK);
        }
    }
}
