/*
 * On a swipe refresh, posts a RefreshRunnable with zero delay, so the reload runs after this
 * callback returns.
 */
package com.bravolor.student.me;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class LessonRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final HistosyLessonActivity activity;

	LessonRefreshListener(HistosyLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new RefreshRunnable(this), 0);
	}
}
