/*
 * Exercises the review book against the backend started in setUp. A wrong choice submitted through
 * the work screen appears in the subject's wrong list, opens with both answers and disappears
 * after a confirmed delete. Collecting adds a row to the collected list and uncollecting empties
 * it again, and a collect made while the backend is stopped is rolled back on screen. Sharing
 * hands the question's share URL to a chooser. Each test reaches its question through the review
 * screen's first row and checks server state with direct HTTP calls that carry the saved token.
 */
package com.bravolor.student.homework.dowork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.homework.answer_sheet.AnswerSheetActivity;
import com.bravolor.student.homework.wrong_collect.WrongAndCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

import backend.BackendServer;

/**
 * The review book: a subject's wrong and collected questions, delete, collect and share.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewBookTest {

    /**
     * Kept so a test can stop the server mid-flow. The token authorizes the direct HTTP checks in
     * reviewRows.
     */
    private BackendServer backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.start();
        token = TestApp.login();
    }

    /**
     * Opens a fully set-up review screen for one subject, passed as the subject extra.
     */
    private static WrongAndCollectActivity review(String subject) {
        Intent intent = new Intent().setClassName("com.bravolor.student", WrongAndCollectActivity.class.getName())
                .putExtra("subject", subject);
        return Robolectric.buildActivity(WrongAndCollectActivity.class, intent).setup().get();
    }

    /**
     * Rows arrive asynchronously, so this waits for position 0 to be bound and returns that row's
     * view.
     */
    private static View firstRow(WrongAndCollectActivity review) throws InterruptedException {
        RecyclerView list = (RecyclerView) review.findViewById(R.id.wrong_collect_list);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Queries the review endpoint directly. In these tests type 3 lists wrong questions and type 1
     * collected ones. The subject is URL-encoded because it is not ASCII.
     */
    private String reviewRows(String type, String subject) throws Exception {
        return TestApp.http("GET", "/student/review/subject?type=" + type + "&subject_name=" + URLEncoder.encode(subject, "UTF-8"), null, token);
    }

    /**
     * Presses the positive button of the newest dialog, so a dialog must have just been opened.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void wrongAnswerShowsInReviewOpensWithBothAnswersAndIsGoneAfterDelete() throws Exception {
        // Opens question 1 of assignment 4101 in class 41 and picks A, which the later check shows
        // differs from the correct D.
        DoHomeWorkActivity work = DoHomeworkTest.open("2", DoHomeworkTest.info("41", "4101", 1), "index", 1);
        work.findViewById(R.id.rb_choice_a).performClick();
        work.findViewById(R.id.btn_show_answer).performClick();
        AnswerSheetActivity sheet = TestApp.next(work, AnswerSheetActivity.class);
        // The answer sheet's review button is what sends the wrong answer to the server. The wait
        // polls until the subject's wrong list names class 41, and it wraps the checked exception
        // because the lambda cannot throw one.
        sheet.findViewById(R.id.answer_sheet_review).performClick();
        TestApp.waitFor(() -> {
            try {
                return reviewRows("3", "物理").contains("\"class_id\":\"41\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        WrongAndCollectActivity review = review("物理");
        View row = firstRow(review);
        assertEquals("1题", ((TextView) row.findViewById(R.id.tv_question_count)).getText().toString());
        row.performClick();
        DoHomeWorkActivity wrong = TestApp.next(review, DoHomeWorkActivity.class);
        // Waits until wrongBookRoot is set, the sign used here that the question data has loaded.
        TestApp.waitFor(() -> wrong.wrongBookRoot != null);
        wrong.findViewById(R.id.btn_show_answer).performClick();
        assertEquals("D", ((TextView) wrong.findViewById(R.id.tv_correct_answer)).getText().toString());
        assertEquals("A", ((TextView) wrong.findViewById(R.id.tv_student_answer)).getText().toString());

        // Cancel on the first delete dialog must leave the screen open. Only the second, confirmed
        // delete finishes it and empties the server's wrong list.
        wrong.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(wrong.isFinishing());
        wrong.findViewById(R.id.btn_delete).performClick();
        confirm();
        TestApp.waitFor(wrong::isFinishing);
        assertEquals("{\"data\":[]}", reviewRows("3", "物理"));
    }

    @Test
    public void collectAddsToCollectedAndUncollectRemovesIt() throws Exception {
        // Needs at least one wrong question in this subject at the start, since firstRow waits for
        // position 0.
        WrongAndCollectActivity review = review("数学");
        firstRow(review).performClick();
        DoHomeWorkActivity wrong = TestApp.next(review, DoHomeWorkActivity.class);
        TestApp.waitFor(() -> wrong.wrongBookRoot != null);
        CheckBox collect = (CheckBox) wrong.findViewById(R.id.cb_collect);
        assertFalse(collect.isChecked());
        // Polls the collected list until it returns a row with a count, showing that the collect
        // reached the server.
        collect.performClick();
        TestApp.waitFor(() -> {
            try {
                return reviewRows("1", "数学").contains("question_count");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        WrongAndCollectActivity again = review("数学");
        // A fresh review screen switches to the collected tab. collectRoot, rather than
        // wrongBookRoot, is what gets set for a question opened from there.
        again.findViewById(R.id.tab_collect).performClick();
        firstRow(again).performClick();
        DoHomeWorkActivity collected = TestApp.next(again, DoHomeWorkActivity.class);
        TestApp.waitFor(() -> collected.collectRoot != null);
        assertTrue(((CheckBox) collected.findViewById(R.id.cb_collect)).isChecked());
        // Unchecking the box on a collected question must finish the screen and leave the server's
        // collected list empty.
        collected.findViewById(R.id.cb_collect).performClick();
        TestApp.waitFor(collected::isFinishing);
        assertEquals("{\"data\":[]}", reviewRows("1", "数学"));
    }

    @Test
    public void failedCollectPutsTheBoxBack() throws Exception {
        WrongAndCollectActivity review = review("数学");
        firstRow(review).performClick();
        DoHomeWorkActivity wrong = TestApp.next(review, DoHomeWorkActivity.class);
        TestApp.waitFor(() -> wrong.wrongBookRoot != null);
        // With the server stopped, the click checks the box at once, and the failed request must
        // later uncheck it.
        backend.stop();
        CheckBox collect = (CheckBox) wrong.findViewById(R.id.cb_collect);
        collect.performClick();
        assertTrue(collect.isChecked());
        TestApp.waitFor(() -> !collect.isChecked());
    }

    @Test
    public void shareHandsTheQuestionLinkToTheShareSheet() throws Exception {
        WrongAndCollectActivity review = review("数学");
        firstRow(review).performClick();
        DoHomeWorkActivity wrong = TestApp.next(review, DoHomeWorkActivity.class);
        TestApp.waitFor(() -> wrong.wrongBookRoot != null);
        wrong.findViewById(R.id.btn_share).performClick();
        // Share asks for confirmation first. After confirming, the chooser is started
        // asynchronously, so the test polls for it.
        confirm();
        TestApp.waitFor(() -> shadowOf(wrong).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(wrong).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and its text must equal the
        // first loaded question's share URL.
        assertEquals(wrong.wrongBookRoot.getData().getQuestions().get(0).getQuestion_share_url(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
