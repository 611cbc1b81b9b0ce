/*
 * Drives DoHomeWorkActivity against the local homework store and a backend that is started and
 * logged into before each test: choosing options, moving between pages, leaving with back,
 * submitting from the answer sheet, the result page, and reopening finished questions. info and
 * open are public and static, so AnswerSheetTest builds its homework screens the same way; start
 * returns the controller for tests that need to drive the lifecycle. The caller names the extra
 * that carries the position, "index" or "page", and the tests assert where the screen lands for
 * each.
 */
package com.bravolor.student.homework.dowork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.homework.answer_sheet.AnswerSheetActivity;
import com.bravolor.student.homework.answer_sheet.HomeWorkResultActivity;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.util.Navigator;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import backend.BackendServer;

/**
 * Doing homework against the local store: choosing, the answer sheet's submit, the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class DoHomeworkTest {

    /**
     * Kept so the sign-up test can read the confirmation code the server issued.
     */
    private BackendServer backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.start();
        token = TestApp.login();
    }

    /**
     * The single order value fills both the assignment order string and the class order.
     */
    public static HomeWorkInfo info(String classId, String assignmentId, int order) {
        HomeWorkInfo info = new HomeWorkInfo();
        info.setClassid(classId);
        info.setAssignmentid(assignmentId);
        info.setAssignmenOrder(order + "");
        info.setClassorder(order);
        return info;
    }

    /** Opens the homework screen as Navigator does, with the page under the given key. */
    public static DoHomeWorkActivity open(String type, HomeWorkInfo info, String pageKey, int page) throws InterruptedException {
        return start(type, info, pageKey, page).get();
    }

    static ActivityController<DoHomeWorkActivity> start(String type, HomeWorkInfo info, String pageKey, int page) throws InterruptedException {
        Intent intent = new Intent().setClassName("com.bravolor.student", DoHomeWorkActivity.class.getName())
                .putExtra("type", type).putExtra("info", info).putExtra(pageKey, page);
        ActivityController<DoHomeWorkActivity> controller = Robolectric.buildActivity(DoHomeWorkActivity.class, intent).setup();
        // The pager adapter exists only once the questions have loaded.
        TestApp.waitFor(() -> controller.get().pagerAdapter != null);
        return controller;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void answerTwoSubmitFromSheetAndSeeTheGrade() throws Exception {
        HomeWorkInfo info = info("41", "4101", 1);
        // Opened at the first wrong question while there is none, the screen starts at question 1.
        assertEquals("1", text(open("2", info, "page", -1), R.id.tv_question_index));
        DoHomeWorkActivity work = open("2", info, "index", 0);
        assertEquals("1", text(work, R.id.tv_question_index));
        // Assignment 4101 has three questions.
        assertEquals("/3", text(work, R.id.tv_question_total));
        // Choosing C on question 1 and A on question 2 leaves 2 of 3 answered, as the sheet's
        // count then shows.
        work.findViewById(R.id.rb_choice_c).performClick();
        work.contentViewPager.setCurrentItem(1);
        assertEquals("2", text(work, R.id.tv_question_index));
        work.findViewById(R.id.rb_choice_a).performClick();
        work.findViewById(R.id.btn_show_answer).performClick();

        AnswerSheetActivity sheet = TestApp.next(work, AnswerSheetActivity.class);
        assertEquals("已作答:2/3", text(sheet, R.id.answerd_count));
        sheet.findViewById(R.id.answer_sheet_posted).performClick();
        // The submit is asynchronous, so the test polls the assignment list until unfinished_count
        // reaches 1.
        sheet.findViewById(R.id.answer_sheet_review).performClick();
        TestApp.waitFor(() -> TestApp.http("GET", "/student/assignment", null, token).contains("\"unfinished_count\":1"));

        Navigator.openHomeWorkResult(sheet, info, true);
        HomeWorkResultActivity result = TestApp.next(sheet, HomeWorkResultActivity.class);
        // The expected label is the server's total_score_rate, and a rate above 0 means at least
        // one chosen answer was graded correct.
        String rate = JsonParser.parseString(TestApp.http("GET", "/student/assignment/analysis?assignment_id=4101&class_id=41", null, token))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("result").get("total_score_rate").getAsString();
        TestApp.waitFor(() -> text(result, R.id.result_correct_count).equals(rate));
        assertTrue(Integer.parseInt(rate) > 0);

        // Loading the questions again marks the handed-in ones finished ("3") in the store.
        DoHomeWorkActivity again = open("2", info, "index", 0);
        assertEquals("3", again.homeworkList.get(0).getStatus());
        assertEquals("3", again.homeworkList.get(1).getStatus());
        // On a finished question the button shows the show-answer text, and clicking it reveals
        // the correct answer C.
        assertEquals("显示答案", text(again, R.id.btn_show_answer));
        again.findViewById(R.id.btn_show_answer).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_correct_answer).getVisibility());
        assertEquals("C", text(again, R.id.tv_correct_answer));
    }

    @Test
    public void singleAndMultipleChoicesSurviveLeavingWithBack() throws Exception {
        // Registers and logs in a new account, using the code the backend issued, so the store
        // holds no earlier answers for this user on class 71.
        TestApp.http("POST", "/student/sign_up/confirmation", "{\"phone\":\"13800000004\"}", null);
        TestApp.http("POST", "/student/sign_up", "{\"phone\":\"13800000004\",\"fullname\":\"刘洋\",\"password\":\"abcdef\","
                + "\"code\":\"" + backend.codeFor("13800000004") + "\"}", null);
        TestApp.login("13800000004", "刘洋", "abcdef");
        HomeWorkInfo info = info("71", "7101", 1);
        ActivityController<DoHomeWorkActivity> controller = start("2", info, "index", 0);
        DoHomeWorkActivity work = controller.get();
        work.findViewById(R.id.rb_choice_b).performClick();
        // Choosing a single option immediately marks the question answered with status "1".
        assertEquals("1", work.homeworkList.get(0).getStatus());
        work.contentViewPager.setCurrentItem(1);
        work.findViewById(R.id.cb_choice_a).performClick();
        work.findViewById(R.id.cb_choice_c).performClick();
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its text because the test has no id for it.
        work.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(work.isFinishing());
        // Destroying the first screen makes the reopened one restore its choices from the store
        // rather than from the old activity.
        controller.pause().stop().destroy();

        DoHomeWorkActivity again = open("2", info, "index", 0);
        // The single choice B comes back checked; on the multiple-choice question A and C are
        // checked and B is not.
        assertTrue(((RadioButton) again.findViewById(R.id.rb_choice_b)).isChecked());
        assertEquals("[{\"id\":1,\"choice\":\"B\"}]", again.homeworkList.get(0).getAnswer());
        again.contentViewPager.setCurrentItem(1);
        assertEquals("1", again.homeworkList.get(1).getStatus());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_choice_a)).isChecked());
        assertTrue(!((CheckBox) again.findViewById(R.id.cb_choice_b)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_choice_c)).isChecked());
    }

    @Test
    public void storeQueriesByStatus() throws Exception {
        // Opening 3102 at order 2 loads its questions into the store for user 1001; two of them
        // are finished ("3"), while 3101 at order 1 has none.
        open("2", info("31", "3102", 2), "index", 0);
        HomeworkManager store = HomeworkManager.getInstance();
        assertEquals(2, store.queryByUserClassAssignment("1001", "31", "3102", "2", "3").size());
        assertEquals(1, store.queryByUserClassAssignmentOrderStatus("1001", "31", "3102", "2", "1", "2").size());
        assertEquals(2, store.queryHomeworkCountFinished("31", "3102", "2"));
        assertEquals(0, store.queryByUserClassAssignment("1001", "31", "3101", "1", "3").size());
    }

    @Test
    public void opensAtTheGivenPage() throws Exception {
        // Page 2 is the third question, so the index label reads "3" and the question id is
        // 310203.
        DoHomeWorkActivity work = open("2", info("31", "3102", 2), "page", 2);
        assertEquals(2, work.contentViewPager.getCurrentItem());
        assertEquals("3", text(work, R.id.tv_question_index));
        assertEquals("310203", work.questionId);
    }
}
