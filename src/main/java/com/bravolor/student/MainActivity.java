/*
 * Fills the FragmentTabHost from activity_main with three tabs, each naming a fragment class for
 * the tab host to create; the first tab added, homework, is the one selected at start.
 */
package com.bravolor.student;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;

import com.bravolor.student.homework.HomeworkFragment;
import com.bravolor.student.lesson.LessonListFragment;
import com.bravolor.student.me.MeFragment;

/**
 * 主页面: the homework, lessons and me tabs, homework first.
 */
public class MainActivity extends BaseActivity {

    FragmentTabHost tabHost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup works here only because super.onCreate has already set the content view.
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; R.id.realtabcontent is the container the tab fragments
        // go into.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.addTab(tabHost.newTabSpec("homework").setIndicator("作业"), HomeworkFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("lesson").setIndicator("课程"), LessonListFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("me").setIndicator("我的"), MeFragment.class, null);
    }
}
