/*
 * Starts a work-book reload through the fragment, then turns off the list's refresh indicator.
 */
package com.bravolor.student.homework;

class RefreshTask implements Runnable {
    final RefreshListener listener;

    RefreshTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.loadData();
        listener.fragment.recyclerView.setRefreshing(false);
    }
}
