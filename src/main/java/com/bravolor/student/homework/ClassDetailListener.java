/*
 * Opens the homework pager for one work-book row when its progress ring is clicked. It passes the
 * row's class id and a title made of subject name, one space and class type, e.g. "Math" and "A"
 * give "Math A".
 */
package com.bravolor.student.homework;

import android.app.Activity;
import android.view.View;

import com.bravolor.student.util.Navigator;

class ClassDetailListener implements View.OnClickListener {

    final WorkBookAdapter adapter;
    final int position;

    ClassDetailListener(WorkBookAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Navigator.openHomeWorkPager((Activity)adapter.context, adapter.workBook.getData().get(position).getClass_id(), adapter.workBook.getData().get(position).getSubject_name() + " " +
                adapter.workBook.getData().get(position).getClass_type());
    }
}
