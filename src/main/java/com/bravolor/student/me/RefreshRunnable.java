/*
 * Queues a lesson reload and stops the swipe spinner right away, before the request completes.
 */
package com.bravolor.student.me;

class RefreshRunnable implements Runnable {

	final LessonRefreshListener listener;

	RefreshRunnable(LessonRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.loadLessons();
		listener.activity.recyclerView.setRefreshing(false);
	}
}
