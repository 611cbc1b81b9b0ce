/*
 * Drives the homework pager for class 31 with Robolectric. Once the list adapter holds three
 * assignments, it checks the chart's gain rates and statuses, and that the container's first child
 * is an AssignmentProgressView. It then checks where clicks on rows 0 and 1 lead.
 */
package com.bravolor.student.homework.dowork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.homework.answer_sheet.HomeWorkResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A class's homework pager: its assignments, the chart's rates, and where a row leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkPagerTest {

    @Test
    public void pagerListsAssignmentsWithChartRatesAndOpensThem() throws Exception {
        TestApp.start();
        TestApp.login();
        // The class id and title go in as intent extras. setup() runs create, start and resume,
        // and the list is filled later, which is why the next line waits.
        Intent intent = new Intent().setClassName("com.bravolor.student", HomeWorkPagerActivity.class.getName())
                .putExtra("classid", "31").putExtra("title", "数学 常规班");
        HomeWorkPagerActivity pager = Robolectric.buildActivity(HomeWorkPagerActivity.class, intent).setup().get();
        RecyclerView list = pager.recyclerView;
        // Polls until the adapter exists and holds exactly three rows, matching the three rates
        // and statuses asserted next.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("[0.67, 0.5, 0.0]", pager.gainRates.toString());
        assertEquals("[0, 2, 2]", pager.statuses.toString());
        assertEquals(AssignmentProgressView.class, pager.container.getChildAt(0).getClass());

        // Row 1 may not be laid out yet when the count first matches, so the test waits for its
        // view holder before clicking anything.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(HomeWorkResultActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent doWork = shadowOf(pager).getNextStartedActivity();
        assertEquals(DoHomeWorkActivity.class.getName(), doWork.getComponent().getClassName());
        // Row 1 opens the work screen with index extra 2, while row 0 opened the result screen.
        // The -1 default makes a missing extra fail the assertion.
        assertEquals(2, doWork.getIntExtra("index", -1));
    }
}
