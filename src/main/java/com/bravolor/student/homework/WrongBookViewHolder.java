/*
 * Holds the icon, subject and question-count views of one wrong-book card and makes the whole card
 * clickable through WrongBookClickListener, which forwards clicks to itemListener.
 */
package com.bravolor.student.homework;

import android.view.View;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.views.CircleImageView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

class WrongBookViewHolder extends UltimateRecyclerviewViewHolder {

    CircleImageView iconView;


    TextView titleText;


    TextView countText;

    /**
     * WrongBookAdapter sets this when it creates the holder; while it is null, card clicks do
     * nothing.
     */
    public OnItemClickListener itemListener;

    public WrongBookViewHolder(View itemView) {
        super(itemView);
        iconView = (CircleImageView) itemView.findViewById(R.id.iconView);
        titleText = (TextView) itemView.findViewById(R.id.titleText);
        countText = (TextView) itemView.findViewById(R.id.questionCountText);
        itemView.setOnClickListener(new WrongBookClickListener(this));
    }

    public void setItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }


}
