/*
 * Exercises the lesson tab of MainActivity, LessonDetail, WebActivity and the history screen
 * against a backend that is started and logged into before each test. Loads happen asynchronously,
 * so the helpers poll: row scrolls a RecyclerView and waits until the holder at a position exists,
 * and detail builds LessonDetail for a class id and waits until its lessonDetail field is set. The
 * tests read bound text, click rows and entries, and then check either the intent Robolectric
 * records as the next started activity or the latest toast when an entry has nothing to open.
 * Different class ids select lessons that the backend serves in different states.
 */
package com.bravolor.student.homework.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TabHost;
import android.widget.TextView;

import com.bravolor.student.MainActivity;
import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.homework.answer_sheet.HomeWorkResultActivity;
import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.me.HistosyLessonActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The lesson list, a lesson's detail with its homework, lecture and report entries, the web page
 * and the history.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * Compared against the cookie that the web page receives.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        token = TestApp.login();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A holder exists only once its position has been laid out, so the method waits after
        // scrolling instead of reading the holder at once.
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static LessonDetail detail(String classId) throws InterruptedException {
        // The lesson type extra is the regular-class value, and the title assertion expects it
        // joined to the subject.
        Intent intent = new Intent().setClassName("com.bravolor.student", LessonDetail.class.getName())
                .putExtra("lessonId", classId).putExtra("lessonType", "常规班");
        LessonDetail detail = Robolectric.buildActivity(LessonDetail.class, intent).setup().get();
        // lessonDetail is set once the detail request returns; the pager and fragment are read
        // only after that.
        TestApp.waitFor(() -> detail.lessonDetail != null);
        return detail;
    }

    @Test
    public void lessonListShowsEachStatusAndOpensTheDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        TestApp.waitFor(() -> main.findViewById(R.id.recycler_view) != null);
        RecyclerView list = ((UltimateRecyclerView) main.findViewById(R.id.recycler_view)).mRecyclerView;
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Row 0, the current lesson, carries an empty tag, while rows 2, 3 and 4 show the
        // not-started, over and dropped tags.
        assertEquals("", text(row(list, 0), R.id.statusTag));
        assertEquals("数学·常规班", text(row(list, 0), R.id.title));
        assertEquals(main.getString(R.string.not_started), text(row(list, 2), R.id.statusTag));
        assertEquals(main.getString(R.string.over), text(row(list, 3), R.id.statusTag));
        assertEquals(main.getString(R.string.dropped), text(row(list, 4), R.id.statusTag));

        row(list, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals("31", opened.getStringExtra("lessonId"));
    }

    @Test
    public void detailStartsAtTheCurrentLectureAndSwipingRebindsIt() throws Exception {
        LessonDetail detail = detail("31");
        assertEquals("数学 · 常规班", detail.titleView.getText().toString());
        // The pager opens at item 2, the current lecture, and its fragment has order 3, which is
        // one more than the position; moving to item 1 leaves detailFragment at order 2.
        assertEquals(2, detail.viewPager.getCurrentItem());
        assertEquals(3, detail.detailFragment.order);
        detail.viewPager.setCurrentItem(1);
        assertEquals(2, detail.detailFragment.order);
        assertEquals("老师：周老师", text(detail.detailFragment.getView(), R.id.lesson_teacher));
        assertEquals(View.VISIBLE, detail.reportButton.getVisibility());

        // Class 71 has been dropped, so the detail screen shows the dropped message in place of
        // content.
        LessonDetail dropped = detail("71");
        assertEquals("抱歉，您已经退课了哦", text(dropped.getWindow().getDecorView(), R.id.no_content_msg));
    }

    @Test
    public void entriesOpenHomeworkResultLectureAndReportOrSayThereIsNone() throws Exception {
        LessonDetail detail = detail("31");
        View homework = detail.findViewById(R.id.homework_entrance);
        View lecture = detail.findViewById(R.id.lecture_entrance);
        // At the current lecture, homework opens the homework screen at index 0, and the lecture
        // entry only toasts because that lecture has no handout.
        homework.performClick();
        Intent doWork = shadowOf(detail).getNextStartedActivity();
        assertEquals(DoHomeWorkActivity.class.getName(), doWork.getComponent().getClassName());
        assertEquals(0, doWork.getIntExtra("index", -1));
        lecture.performClick();
        assertEquals("暂时没有讲义", ShadowToast.getTextOfLatestToast());

        // At the earlier lecture in item 0, homework opens the result page instead, and the
        // lecture entry opens WebActivity with the handout title.
        detail.viewPager.setCurrentItem(0);
        homework.performClick();
        assertEquals(HomeWorkResultActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        lecture.performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("讲义", web.getStringExtra("title"));

        // The lecture at item 3 has no homework yet, so the entry toasts instead of starting
        // anything.
        detail.viewPager.setCurrentItem(3);
        homework.performClick();
        assertEquals("暂时还没有作业", ShadowToast.getTextOfLatestToast());

        detail.reportButton.performClick();
        assertEquals("学习报告", shadowOf(detail).getNextStartedActivity().getStringExtra("title"));

        // Class 51 hides the report button, while class 31 shows it.
        assertEquals(View.GONE, detail("51").reportButton.getVisibility());
    }

    @Test
    public void webPageGetsTheTokenCookie() throws Exception {
        // The page URL is the API base with "/api/1" replaced by the page path, so it shares the
        // host on which the login happened.
        String url = com.bravolor.student.common.ApiClient.baseUrl.replace("/api/1", "/pages/lecture?class_id=31&order=1");
        Intent intent = new Intent().setClassName("com.bravolor.student", WebActivity.class.getName())
                .putExtra("url", url).putExtra("title", "讲义");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("讲义", text(web.getWindow().getDecorView(), R.id.normal_toolbar_title));
        // The activity must have set the login token as a cookie for this URL, which lets the page
        // request carry the session.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=" + token));
        web.findViewById(R.id.normal_toolbar_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void historyListsPastClasses() throws Exception {
        HistosyLessonActivity history = Robolectric.buildActivity(HistosyLessonActivity.class).setup().get();
        RecyclerView list = ((UltimateRecyclerView) history.findViewById(R.id.lesson_list)).mRecyclerView;
        // Waits for all six history rows; row 3 is class 61, a past lesson whose time shows a
        // start and an end joined by "至".
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 6);
        View chinese = row(list, 3);
        assertEquals(history.getString(R.string.status_past), text(chinese, R.id.lesson_status));
        assertTrue(text(chinese, R.id.lesson_time).contains("至"));
        // The teacher text is the name and the grade separated by two spaces.
        assertEquals("孙老师  初二", text(chinese, R.id.lesson_teacher));
        chinese.performClick();
        assertEquals("61", shadowOf(history).getNextStartedActivity().getStringExtra("lessonId"));
    }
}
