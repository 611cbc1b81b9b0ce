package com.bravolor.student.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    private static ExecutorService executor = null;

    public static ExecutorService getExecutor() {
        // The lazy creation is not synchronized, so concurrent first calls can each create their
        // own pool.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

}
