/*
 * Creates one cached thread pool lazily and hands that same instance to every caller for as long
 * as the process lives.
 */
package com.bravolor.student.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    private static ExecutorService executor = null;

    public static synchronized ExecutorService getExecutor() {
        // Synchronized, so concurrent first calls share one pool.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

}
