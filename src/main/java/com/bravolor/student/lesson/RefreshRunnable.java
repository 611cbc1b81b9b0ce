/*
 * Starts a reload for the refresh gesture and stops the swipe spinner at once, without waiting for
 * the response.
 */
package com.bravolor.student.lesson;

class RefreshRunnable implements Runnable {

    final FragmentRefreshListener listener;

    RefreshRunnable(FragmentRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.loadLessons();
        listener.fragment.recyclerView.setRefreshing(false);
    }
}
