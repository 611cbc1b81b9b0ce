/*
 * Opens the homework-doing screen when a work-book row's do-work button is clicked. It reads the
 * row at a fixed index from the adapter's workBook and fills a HomeWorkInfo with the assignment
 * order, assignment id and class id. It navigates only when unfinished work remains and the row's
 * flag is not 未开课; otherwise the click does nothing.
 */
package com.bravolor.student.homework;

import android.app.Activity;
import android.view.View;

import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.util.Navigator;

class StartWorkListener implements View.OnClickListener {
    final WorkBookAdapter adapter;
    final int position;

    StartWorkListener(WorkBookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A row without an assignment ignores the click and shows no message.
        if (adapter.workBook.getData().get(position).getAssignment() == null) {
            return;
        }
        HomeWorkInfo homeWorkInfo = new HomeWorkInfo();
        String assginmentOrder = "";
        assginmentOrder += adapter.workBook.getData().get(position).getAssignment().getOrder();
        homeWorkInfo.setAssignmenOrder(assginmentOrder);
        homeWorkInfo.setAssignmentid(adapter.workBook.getData().get(position).getAssignment().getAssignment_id());
        homeWorkInfo.setClassid(adapter.workBook.getData().get(position).getClass_id());
        homeWorkInfo.setClassorder(adapter.workBook.getData().get(position).getAssignment().getOrder());
        if (adapter.workBook.getData().get(position).getAssignment().getUnfinished_count() != 0 &&
                !adapter.workBook.getData().get(position).getFlag().equals("未开课")) {
            //已完成题目数量=总数量-未完成数量
            int finishCount = adapter.workBook.getData().get(position).getAssignment().getTotal_count()-adapter.workBook.getData().get(position).getAssignment().getUnfinished_count();
            // With a total of 10 and 4 unfinished, finishCount is 6 and is passed on together with
            // the info.
            Navigator.openDoHomeWork((Activity) adapter.context, "2", homeWorkInfo, finishCount);
        }
    }
}
