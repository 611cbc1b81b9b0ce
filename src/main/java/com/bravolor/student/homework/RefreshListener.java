/*
 * Reacts to a swipe-refresh of the work-book list by posting a RefreshTask with zero delay, so the
 * reload runs after this callback returns.
 */
package com.bravolor.student.homework;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WorkBookFragment fragment;

    RefreshListener(WorkBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshTask(this), 0);
    }
}
