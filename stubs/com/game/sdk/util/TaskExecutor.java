// Stand-in for the YXF game SDK's background task runner.
package com.game.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "yxf-task");
        t.setDaemon(true);
        return t;
    });

    private static final class Holder {
        static final TaskExecutor instance = new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        return Holder.instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
