/*
 * Opens the homework result screen when a work-book row's all-work button is clicked. It reads the
 * row at a fixed index from the adapter's workBook and copies the assignment order, assignment id
 * and class id into a HomeWorkInfo. It shows a toast instead of navigating when the row has no
 * assignment or the assignment's total count is zero.
 */
package com.bravolor.student.homework;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.util.Navigator;

class CheckWorkListener implements View.OnClickListener {
    final WorkBookAdapter adapter;
    final int position;

    CheckWorkListener(WorkBookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Rows without an assignment stop here, before any of the getAssignment() calls below run
        // on null.
        if (adapter.workBook.getData().get(position).getAssignment() == null) {
            Toast.makeText(adapter.context, "暂时还没有作业", Toast.LENGTH_SHORT).show();
            return;
        }
        HomeWorkInfo homeWorkInfo = new HomeWorkInfo();
        // Appending to an empty string turns the order value into its string form, e.g. order 3
        // becomes "3".
        String assginmentOrder = "";
        assginmentOrder += adapter.workBook.getData().get(position).getAssignment().getOrder();
        homeWorkInfo.setAssignmenOrder(assginmentOrder);
        homeWorkInfo.setAssignmentid(adapter.workBook.getData().get(position).getAssignment().getAssignment_id());
        homeWorkInfo.setClassid(adapter.workBook.getData().get(position).getClass_id());
        homeWorkInfo.setClassorder(adapter.workBook.getData().get(position).getAssignment().getOrder());
        int count = adapter.workBook.getData().get(position).getAssignment().getTotal_count();
        // A zero total gets the same toast as a missing assignment, even though the info is
        // already filled in.
        if (count == 0) {
            Toast.makeText(adapter.context, "暂时还没有作业", Toast.LENGTH_SHORT).show();
        } else {
            Navigator.openHomeWorkResult((Activity) adapter.context, homeWorkInfo, true);
        }
    }
}
