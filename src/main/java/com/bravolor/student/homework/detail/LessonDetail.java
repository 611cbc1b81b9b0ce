/*
 * Shows one class as a swipeable gallery of its lessons, with a single LessonDetailFragment below
 * that displays the selected lesson's details. onCreate builds the views and adapter; each
 * onResume requests the class details again using the lessonType and lessonId intent extras, and
 * LessonDetailResponseListener fills the title, adapter, fragment and report button from the
 * reply. Swiping to a page rebinds the fragment to that lesson's data.
 */
package com.bravolor.student.homework.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.model.LessonDetailResult;
import com.bravolor.student.views.GalleryPageTransformer;
import com.bravolor.student.views.GalleryViewPager;

public class LessonDetail extends BaseActivity {

    GalleryViewPager viewPager;
    LessonPagerAdapter pagerAdapter;
    private TextView emptyText;
    LessonDetailFragment detailFragment;

    private String lessonType;
    LessonDetailResult.Root lessonDetail;

    TextView titleView;

    TextView reportButton;

    String reportUrl;
    private String lessonId;

    private void initViews() {
        lessonType = getIntent().getStringExtra("lessonType");

        detailFragment = LessonDetailFragment.newInstance(lessonType);
        emptyText = (TextView) findViewById(R.id.no_content_msg);


        findViewById(R.id.no_content_layout).setVisibility(View.GONE);


        findViewById(R.id.normal_toolbar_back).setVisibility(View.VISIBLE);
        findViewById(R.id.normal_toolbar_close).setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.normal_toolbar_title);
        titleView.setVisibility(View.VISIBLE);

        reportButton = (TextView) findViewById(R.id.normal_toolbar_btn);

        // For the lesson type equal to string toolbar_name1, the report button stays hidden.
        if (lessonType.equals(getResources().getString(R.string.toolbar_name1))) {
            reportButton.setVisibility(View.GONE);
        }
        // The adapter holds no data until the response listener calls setLessonDetail and then
        // attaches it to the pager, so it is not set on the pager here.
        pagerAdapter = new LessonPagerAdapter(getSupportFragmentManager());
        viewPager = (GalleryViewPager) findViewById(R.id.lesson_pager);
        // 设置预加载页数-3条
        viewPager.setPageMargin(20);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0); //设置预处于第0个item
        viewPager.setPageTransformer(true, new GalleryPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages exist only after the reply sets the adapter, so lessonDetail is loaded by
                // the time this runs; the one fragment is rebound rather than replaced.
                detailFragment.bindCurriculum(lessonDetail, position);
            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, detailFragment).commit();
    }

    public void showQuitMessage() {
        findViewById(R.id.no_content_layout).setVisibility(View.VISIBLE);
        emptyText.setText("抱歉，您已经退课了哦");
    }

    /**
     * Null until loadData runs in onResume.
     */
    public String getLessonId() {
        return lessonId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so counts changed on other screens are fetched again.
        loadData();
    }

    private void loadData() {

        lessonType = getIntent().getStringExtra("lessonType");
        lessonId = getIntent().getStringExtra("lessonId");

        ApiClient apiClient = ApiClient.getInstance();

        apiClient.getClassDetails(
                new LessonDetailResponseListener(this),
                new LessonDetailErrorListener(this),
                lessonType, lessonId).addToRequestQueue();


        // The loading view is hidden by whichever listener runs, success or error.
        showLoading("数据加载中...");
    }

    public void onback(View view) {
        finish();
    }
}
