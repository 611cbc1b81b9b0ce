/*
 * Each test starts a new backend, logs in and then builds MainActivity. Tabs are chosen by index
 * on tabHost: 0 is the homework tab, 1 is lessons and 2 is the me page. Replies come in
 * asynchronously, so every check on loaded content polls through TestApp.waitFor, which runs the
 * main looper.
 */
package com.bravolor.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.bravolor.student.login.LoginActivity;
import com.bravolor.student.me.AboutActivity;
import com.bravolor.student.me.HistosyLessonActivity;
import com.bravolor.student.util.PreferenceUtil;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The main screen's three tabs and the me page: student info, history, about and sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private BackendServer backend;
    private String token;
    private MainActivity main;

    /**
     * The order matters: the backend must be up before login posts to it. Login must also come
     * before the activity is built, so that the token and id are already saved when MainActivity
     * is created.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestApp.start();
        token = TestApp.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns 0 while the list is not in the layout or has no adapter yet. This lets waitFor poll
     * a tab that has not yet inflated or loaded without throwing.
     */
    static int rows(Activity a, int listId) {
        UltimateRecyclerView list = (UltimateRecyclerView) a.findViewById(listId);
        return list == null || list.mRecyclerView.getAdapter() == null ? 0 : list.mRecyclerView.getAdapter().getItemCount();
    }

    @Test
    public void homeworkTabShowsWorkBookThenLessonsTabShowsLessons() throws Exception {
        assertEquals(0, main.tabHost.getCurrentTab());
        // The two tabs' lists use different ids, recyclerView and recycler_view.
        TestApp.waitFor(() -> rows(main, R.id.recyclerView) > 0);
        main.tabHost.setCurrentTab(1);
        TestApp.waitFor(() -> rows(main, R.id.recycler_view) > 0);
    }

    @Test
    public void mePageShowsStudentAndSignOutEndsTheToken() throws Exception {
        main.tabHost.setCurrentTab(2);
        // The test polls on the name because the student info arrives asynchronously; the other
        // fields are read only once it has arrived.
        TestApp.waitFor(() -> ((TextView) main.findViewById(R.id.tv_username)).getText().toString().contains("李明"));
        assertTrue(((TextView) main.findViewById(R.id.tv_username)).getText().toString().contains("20160901000101"));
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());

        // An alias is registered for user 1001 first, so that the final assertNull proves that
        // sign out removed it and does not pass for lack of an alias.
        TestApp.http("POST", "/jpush/regist", "{\"alias\":\"1001\"}", token);
        main.findViewById(R.id.exit_button).performClick();
        // Peek leaves the intent in the queue, so it can be read again on the next line.
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", PreferenceUtil.get(main, "token", ""));
        // Once signed out, the old token is refused by the backend itself, not only cleared from
        // the local store.
        assertEquals("HTTP 401", TestApp.http("GET", "/student/information", null, token));
        assertNull(backend.aliasOf(1001));
    }

    @Test
    public void aboutAndHistoryOpenAndReturn() throws Exception {
        main.tabHost.setCurrentTab(2);
        // The me page's views are polled for because the tab fills in asynchronously.
        TestApp.waitFor(() -> main.findViewById(R.id.re_about) != null);
        main.findViewById(R.id.re_about).performClick();
        // TestApp.next takes the started intent off the queue and builds the activity from it, so
        // the later call for HistosyLessonActivity sees the next start.
        AboutActivity about = TestApp.next(main, AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.titlebar_title)).getText().toString());
        about.findViewById(R.id.back_icon).performClick();
        assertTrue(about.isFinishing());

        main.findViewById(R.id.re_myhistory).performClick();
        HistosyLessonActivity history = TestApp.next(main, HistosyLessonActivity.class);
        // The history list loads asynchronously too; lesson_list is the id of its list.
        TestApp.waitFor(() -> rows(history, R.id.lesson_list) > 0);
        history.findViewById(R.id.back_icon).performClick();
        assertTrue(history.isFinishing());
    }
}
