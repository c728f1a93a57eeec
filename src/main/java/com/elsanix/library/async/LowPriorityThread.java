package com.elsanix.library.async;

import android.os.Process;

/**
 * A thread for polling work (pit stops, waiting for the front activity) that runs at background
 * priority, so that it never competes with the UI thread.
 */
public class LowPriorityThread extends Thread {

    public LowPriorityThread(final Runnable runnable) {
        super(runnable, LowPriorityThread.class.getSimpleName());
        setDaemon(true);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
