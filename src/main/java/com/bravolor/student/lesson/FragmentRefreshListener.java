/*
 * Answers a pull-to-refresh on the lesson list by posting a RefreshRunnable to a new Handler with
 * zero delay, so the reload runs as a later message.
 */
package com.bravolor.student.lesson;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LessonListFragment fragment;

    FragmentRefreshListener(LessonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshRunnable(this), 0);
    }
}
