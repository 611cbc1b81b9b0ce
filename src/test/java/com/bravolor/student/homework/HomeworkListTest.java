/*
 * Each test starts a new backend, logs in and builds MainActivity, then reaches the work book's
 * views through workBook and row. Backend state is changed by calling its HTTP endpoints directly
 * with the same token, and refreshing makes the screen reload it. The counts, ids and titles
 * asserted are the ones the backend starts with.
 */
package com.bravolor.student.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.MainActivity;
import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.homework.answer_sheet.HomeWorkResultActivity;
import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.homework.dowork.HomeWorkPagerActivity;
import com.bravolor.student.homework.wrong_collect.WrongAndCollectActivity;
import com.bravolor.student.model.HomeWorkInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The homework tab's work book and wrong book, and a class's homework pager.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListTest {

    private BackendServer backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.start();
        token = TestApp.login();
    }

    /**
     * A RecyclerView only creates holders for positions on screen, so the test scrolls first and
     * then runs the looper until layout has produced the holder. If the holder never appears,
     * waitFor fails with a timeout.
     */
    static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * This throws if the id is missing under the parent or the view is not a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * First waits for the homework tab to inflate its list. It then finds HomeworkFragment by the
     * tag "homework" and the work book as its child in R.id.fragment. Finally it waits until the
     * fragment's workBook field is set, which the tests take as the loaded data.
     */
    private static WorkBookFragment workBook(MainActivity main) throws InterruptedException {
        TestApp.waitFor(() -> main.findViewById(R.id.recyclerView) != null);
        HomeworkFragment tab = (HomeworkFragment) main.getSupportFragmentManager().findFragmentByTag("homework");
        WorkBookFragment workBook = (WorkBookFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment);
        TestApp.waitFor(() -> workBook.workBook != null);
        return workBook;
    }

    /**
     * Each call takes the next start off the queue, and returns null when there is none. The tests
     * use that null to show that a tap started nothing.
     */
    private static Intent started(android.app.Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent;
    }

    @Test
    public void workBookShowsBackendCountsAndRefreshLoadsAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkBookFragment workBook = workBook(main);
        View decor = main.getWindow().getDecorView();
        assertEquals("本讲待交作业", text(decor, R.id.statusTitle));
        assertEquals("6", text(decor, R.id.countText));
        // Physics is row 1, between math at row 0 and English at row 2.
        View physics = row(workBook.recyclerView.mRecyclerView, 1);
        assertEquals("物理 · 1", text(physics, R.id.titleText));
        assertEquals("待交 3", text(physics, R.id.unfinishedText));
        assertEquals("待批改 0", text(physics, R.id.uncheckedText));
        assertEquals("正确率0%", text(physics, R.id.accuracyText));

        // Two of the three physics questions are handed in; a pull to refresh loads the rest.
        TestApp.http("POST", "/student/assignment/submit_assignment", "{\"assignment_id\":\"4101\",\"class_id\":\"41\",\"class_order\":1,"
                + "\"student_answers\":[{\"question_id\":\"410101\",\"question_index\":1,\"answer\":[{\"id\":1,\"choice\":\"C\"}]},"
                + "{\"question_id\":\"410102\",\"question_index\":2,\"answer\":[{\"id\":1,\"choice\":\"A\"}]}]}", token);
        // The listener is called directly with the fragment, in place of a pull gesture.
        new RefreshListener(workBook).onRefresh();
        // The count falls by the two questions handed in, from 6 to 4. The test polls because the
        // reload is asynchronous.
        TestApp.waitFor(() -> text(decor, R.id.countText).equals("4"));
        // The row is fetched again because the earlier view may have been rebound or replaced by
        // the reload.
        physics = row(workBook.recyclerView.mRecyclerView, 1);
        assertEquals("待交 1", text(physics, R.id.unfinishedText));
        assertEquals("正确率50%", text(physics, R.id.accuracyText));

        // With physics all handed in its button turns grey; one holder bound in turn to physics,
        // math (work due) and English (no homework) shows each row's own state.
        TestApp.http("POST", "/student/assignment/submit_assignment", "{\"assignment_id\":\"4101\",\"class_id\":\"41\",\"class_order\":1,"
                + "\"student_answers\":[{\"question_id\":\"410103\",\"question_index\":3,\"answer_file_url\":[\"a.jpg\"]}]}", token);
        new RefreshListener(workBook).onRefresh();
        TestApp.waitFor(() -> text(decor, R.id.countText).equals("3"));
        // One hand-made holder is bound to three positions in turn. This checks that each bind
        // sets every field again and carries nothing over from the row bound before it.
        WorkBookViewHolder holder = (WorkBookViewHolder) workBook.adapter.onCreateViewHolder(workBook.recyclerView.mRecyclerView);
        workBook.adapter.onBindViewHolder(holder, 1);
        // The button backgrounds are told apart only by whether they are a ColorDrawable.
        assertFalse(holder.doWorkButton.getBackground() instanceof ColorDrawable);
        workBook.adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.doWorkButton.getBackground() instanceof ColorDrawable);
        workBook.adapter.onBindViewHolder(holder, 2);
        // English is bound right after math, so these empty texts show that the bind cleared the
        // values math left.
        assertEquals("", holder.titleText.getText().toString());
        assertEquals("", holder.unfinishedText.getText().toString());
    }

    @Test
    public void cardButtonsOpenHomeworkResultAndPagerOrSayThereIsNone() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = workBook(main).recyclerView.mRecyclerView;
        View math = row(list, 0);
        math.findViewById(R.id.doWorkButton).performClick();
        // Every started call consumes one intent, so each tap's intent is checked on its own.
        Intent doWork = started(main);
        assertEquals(DoHomeWorkActivity.class.getName(), doWork.getComponent().getClassName());
        // The extras carry the type, the index of the row tapped and the HomeWorkInfo of the math
        // assignment.
        assertEquals("2", doWork.getStringExtra("type"));
        assertEquals(0, doWork.getIntExtra("index", -1));
        assertEquals("3103", ((HomeWorkInfo) doWork.getSerializableExtra("info")).getAssignmentid());
        math.findViewById(R.id.allWorkButton).performClick();
        assertEquals(HomeWorkResultActivity.class.getName(), started(main).getComponent().getClassName());
        // The progress bar is clickable too, and it opens the pager for the class with its class
        // id and title.
        math.findViewById(R.id.progressBar).performClick();
        Intent pager = started(main);
        assertEquals(HomeWorkPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("31", pager.getStringExtra("classid"));
        assertEquals("数学 常规班", pager.getStringExtra("title"));

        // English has not started and has no homework yet.
        View english = row(list, 2);
        // With no homework, the do-work tap starts nothing. The all-work tap shows a toast instead
        // of starting a screen.
        english.findViewById(R.id.doWorkButton).performClick();
        assertNull(started(main));
        english.findViewById(R.id.allWorkButton).performClick();
        assertEquals("暂时还没有作业", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }

    @Test
    public void wrongBookTabListsSubjectsAndOpensTheReviewScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        workBook(main);
        // The wrong book replaces the work book in the tab, so the test waits for its list to
        // exist before reading it.
        main.findViewById(R.id.wrongBookButton).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.wrongBookRecyclerView) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.wrongBookRecyclerView);
        View math = row(list, 0);
        // The empty view stays hidden while the list has rows.
        assertEquals(View.GONE, main.findViewById(R.id.emptyView).getVisibility());
        assertEquals("数学", text(math, R.id.titleText));
        assertEquals("3题", text(math, R.id.questionCountText));
        // Tapping the whole row opens the review screen for that subject.
        math.performClick();
        Intent review = started(main);
        assertEquals(WrongAndCollectActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("数学", review.getStringExtra("subject"));

        main.findViewById(R.id.workBookButton).performClick();
        // The test waits for both conditions, which shows that the two books swap places rather
        // than stacking.
        TestApp.waitFor(() -> main.findViewById(R.id.recyclerView) != null && main.findViewById(R.id.wrongBookRecyclerView) == null);
    }

    @Test
    public void wrongBookShowsEmptyViewWithNoWrongQuestions() throws Exception {
        // Before MainActivity is built, the test reads each subject's wrong-book rows and every
        // question in each row, then posts each question to wrong_question. The test expects the
        // wrong book to load empty afterwards.
        for (String subject : new String[]{"数学", "语文", "化学"}) {
            // The subject names are not ASCII, so they are URL-encoded into the query.
            String rows = TestApp.http("GET", "/student/review/subject?type=3&subject_name=" + java.net.URLEncoder.encode(subject, "UTF-8"), null, token);
            for (JsonElement r : JsonParser.parseString(rows).getAsJsonObject().getAsJsonArray("data")) {
                String classId = r.getAsJsonObject().get("class_id").getAsString();
                String order = r.getAsJsonObject().get("assignment_order").getAsString();
                String qs = TestApp.http("GET", "/student/review/question?type=3&class_id=" + classId + "&assignment_order=" + order, null, token);
                for (JsonElement q : JsonParser.parseString(qs).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("questions")) {
                    TestApp.http("POST", "/student/review/wrong_question", "{\"class_id\":\"" + classId + "\",\"assignment_order\":\"" + order
                            + "\",\"question_id\":\"" + q.getAsJsonObject().get("question_id").getAsString()
                            + "\",\"question_index\":" + q.getAsJsonObject().get("question_index").getAsInt() + "}", token);
                }
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        workBook(main);
        main.findViewById(R.id.wrongBookButton).performClick();
        // With an empty list there are no rows to poll for, so a set adapter is taken as the sign
        // that the reply has been handled.
        TestApp.waitFor(() -> main.findViewById(R.id.wrongBookRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.wrongBookRecyclerView)).getAdapter() != null);
        // With nothing to list, the empty view is shown in place of rows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
    }
}
