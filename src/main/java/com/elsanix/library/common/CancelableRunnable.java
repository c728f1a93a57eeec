package com.elsanix.library.common;

/**
 * A task that can be called off before or while it runs; the task checks isCanceled.
 */
public abstract class CancelableRunnable implements Runnable {

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    protected boolean isCanceled() {
        return canceled;
    }
}
