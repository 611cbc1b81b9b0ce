/*
 * Drives the answer sheet and result screens under Robolectric against a backend that is started
 * and logged into before each test. sheetWithAnswers saves n answered single-choice rows into the
 * local homework store and builds the sheet for class 31 from an intent; rowSizes then reads the
 * sheet's list adapter to see how the pending answers were grouped. Other tests submit from the
 * sheet, stop the backend to force a connection failure, follow a question cell on the result
 * page, or hand in answers over HTTP before opening the sheet through the homework screen.
 */
package com.bravolor.student.homework.answer_sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.homework.dowork.DoHomeworkTest;
import com.bravolor.student.model.HomeWorkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The answer sheet's rows and submit replies, and the result page's questions.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerSheetTest {

    /**
     * Kept so the submit test can stop the server partway through.
     */
    private BackendServer backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.start();
        // The token authorises the direct HTTP submissions in eachHandInIsATimedGroupNewestFirst.
        token = TestApp.login();
    }

    /**
     * Builds the info the screens read from the "info" extra; assignment order "1" and class order
     * 1 are fixed, so every sheet built here is for the first order.
     */
    private static HomeWorkInfo info(String classId, String assignmentId) {
        HomeWorkInfo info = new HomeWorkInfo();
        info.setClassid(classId);
        info.setAssignmentid(assignmentId);
        info.setAssignmenOrder("1");
        info.setClassorder(1);
        return info;
    }

    /** Stores n answered choice questions of an assignment, as the homework screen leaves them. */
    private static AnswerSheetActivity sheetWithAnswers(String assignmentId, int n) {
        // Every row has user 1001, class "31" and the same choice A answer, so all n count as
        // answered; question ids are the assignment id followed by i, for example 90031 to 90037
        // for seven.
        for (int i = 1; i <= n; i++) {
            HomeworkManager.getInstance().save(new HomeworkBean(null, 1001, "31", assignmentId, "1", assignmentId + i, "[4]", "1",
                    "[{\"id\":1,\"choice\":\"A\"}]", "1", "", "", "[]", "" + i, false, 0, 0, null, "单选题", 0, "", null, null, null));
        }
        // Opening the sheet directly, rather than through the homework screen, makes it show only
        // what was saved above.
        Intent intent = new Intent().setClassName("com.bravolor.student", AnswerSheetActivity.class.getName())
                .putExtra("info", info("31", assignmentId));
        return Robolectric.buildActivity(AnswerSheetActivity.class, intent).setup().get();
    }

    private static List<Integer> rowSizes(AnswerSheetActivity sheet) {
        ListView list = (ListView) sheet.findViewById(R.id.answer_list_view);
        List<Integer> sizes = new ArrayList<>();
        // Starts at 1, so the adapter's first item is skipped and only the rows after it are
        // measured; each row's ready-to-post list holds that row's question cells.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            sizes.add(((AnswerSheetBean) list.getAdapter().getItem(i)).getReadyToPost().size());
        }
        return sizes;
    }

    @Test
    public void pendingAnswersAreSplitIntoRowsOfFive() {
        // Three answers fit in one row, and five fill a row exactly; seven give a full row of 5
        // followed by the remaining 2.
        assertEquals("[3]", rowSizes(sheetWithAnswers("9001", 3)).toString());
        assertEquals("[5]", rowSizes(sheetWithAnswers("9002", 5)).toString());
        AnswerSheetActivity seven = sheetWithAnswers("9003", 7);
        assertEquals("[5, 2]", rowSizes(seven).toString());
        // The label is answered over total, and both are 7 here.
        assertEquals("已作答:7/7", ((TextView) seven.findViewById(R.id.answerd_count)).getText().toString());
    }

    @Test
    public void submitShowsTheReplyMessageOrTheNetworkError() throws Exception {
        AnswerSheetActivity sheet = sheetWithAnswers("9004", 1);
        // Submitting an assignment the backend does not know returns a message that becomes the
        // toast, and the sheet stays open because the submit did not succeed.
        sheet.findViewById(R.id.answer_sheet_review).performClick();
        // Polled because the reply arrives asynchronously.
        TestApp.waitFor(() -> "作业不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sheet.isFinishing());

        // With the server down the request fails before any reply, so the sheet shows the
        // no-network toast instead of a server message.
        backend.stop();
        sheet.findViewById(R.id.answer_sheet_review).performClick();
        TestApp.waitFor(() -> "没有网络，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resultPageQuestionOpensItsPageAndBackReturns() throws Exception {
        Intent intent = new Intent().setClassName("com.bravolor.student", HomeWorkResultActivity.class.getName())
                .putExtra("info", info("31", "3101")).putExtra("flag", true);
        HomeWorkResultActivity result = Robolectric.buildActivity(HomeWorkResultActivity.class, intent).setup().get();
        // Waits for the loaded result and for the question cell, because the cells exist only
        // after the analysis arrives; the "67" below comes from the backend's analysis of
        // assignment 3101.
        TestApp.waitFor(() -> result.result != null && result.findViewById(R.id.questionOnePageSecondIndex) != null);
        assertEquals("67", ((TextView) result.findViewById(R.id.result_correct_count)).getText().toString());
        result.findViewById(R.id.questionOnePageSecondIndex).performClick();
        Intent page = shadowOf(result).getNextStartedActivity();
        assertEquals(DoHomeWorkActivity.class.getName(), page.getComponent().getClassName());
        // The second question cell opens the homework screen with page 1, which is the zero-based
        // position of that question.
        assertEquals(1, page.getIntExtra("page", -1));
        result.findViewById(R.id.result_top).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void eachHandInIsATimedGroupNewestFirst() throws Exception {
        for (String question : new String[] {"310301", "310302"}) {
            // Spacing the two hand-ins by more than a second gives them different times at the
            // displayed one-second precision; without this, both headers could show the same time
            // and the ordering check at the end could not pass.
            Thread.sleep(1100);
            // Each POST hands in a single question of assignment 3103 as a separate submission.
            TestApp.http("POST", "/student/assignment/submit_assignment", "{\"assignment_id\":\"3103\",\"class_id\":\"31\","
                    + "\"student_answers\":[{\"question_id\":\"" + question + "\",\"answer\":[{\"id\":1,\"choice\":\"A\"}]}]}", token);
        }
        // Opens 3103 at order 3 and index 2; the show-answer button then leads to the sheet, where
        // 2 of 3 questions count as answered.
        DoHomeWorkActivity work = DoHomeworkTest.open("2", DoHomeworkTest.info("31", "3103", 3), "index", 2);
        work.findViewById(R.id.btn_show_answer).performClick();
        AnswerSheetActivity sheet = TestApp.next(work, AnswerSheetActivity.class);
        assertEquals("已作答:2/3", ((TextView) sheet.findViewById(R.id.answerd_count)).getText().toString());

        ListView list = (ListView) sheet.findViewById(R.id.answer_list_view);
        List<String> times = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        // The adapter mixes row types: a type 4 row is a time header whose text is read from its
        // bound view, and a type 5 row carries the answers posted in that group.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AnswerSheetBean row = (AnswerSheetBean) list.getAdapter().getItem(i);
            if (row.getItem_type() == 4) {
                View view = list.getAdapter().getView(i, null, list);
                times.add(((TextView) view.findViewById(R.id.questionOnePageBlankIndex)).getText().toString());
            } else if (row.getItem_type() == 5) {
                for (HomeworkBean answer : row.getHavePost()) {
                    groups.add(answer.getQuestion_id());
                }
            }
        }
        // The later submission, 310302, comes first, so the groups are listed newest first.
        assertEquals("[310302, 310301]", groups.toString());
        assertEquals(2, times.size());
        for (String time : times) {
            assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        // In the yyyy-MM-dd HH:mm:ss format, string order matches time order, so a greater first
        // header means it is the newer one.
        assertTrue(times.get(0).compareTo(times.get(1)) > 0);
    }
}
