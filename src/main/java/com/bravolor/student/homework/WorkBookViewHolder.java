/*
 * Holds the views of one work-book card, looked up by id once in the constructor so that binding
 * can write to them directly. Its buttons start out with DoWorkListener and AllWorkListener, which
 * forward clicks, along with this holder's position, to the public listener field.
 */
package com.bravolor.student.homework;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.views.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

class WorkBookViewHolder extends UltimateRecyclerviewViewHolder {
    TextView titleText;
    TextView accuracyText;
    CircleProgressBar progressBar;

    TextView unfinishedText;
    TextView uncheckedText;
    Button doWorkButton;
    Button allWorkButton;
    /**
     * Public so the click forwarders can read it; while it is null their clicks do nothing.
     */
    public OnItemClickListener listener;

    public WorkBookViewHolder(View itemView) {
        super(itemView);

        titleText = (TextView) itemView.findViewById(R.id.titleText);
        accuracyText = (TextView) itemView.findViewById(R.id.accuracyText);
        progressBar = (CircleProgressBar) itemView.findViewById(R.id.progressBar);

        unfinishedText = (TextView) itemView.findViewById(R.id.unfinishedText);
        uncheckedText = (TextView) itemView.findViewById(R.id.uncheckedText);
        doWorkButton = (Button) itemView.findViewById(R.id.doWorkButton);
        allWorkButton = (Button) itemView.findViewById(R.id.allWorkButton);

        // WorkBookAdapter replaces both of these button listeners when it binds the row.
        doWorkButton.setOnClickListener(new DoWorkListener(this));
        allWorkButton.setOnClickListener(new AllWorkListener(this));
    }
}
