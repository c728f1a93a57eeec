package com.velvetro.aspects.classes;

import java.util.concurrent.CountDownLatch;

/**
 * Each run() counts down once; await() blocks until count runs have happened, then runs the task
 * on the waiting thread.
 */
public class BarrierRunnable implements Runnable {

    private Runnable task;
    private CountDownLatch barrier;

    public BarrierRunnable(Runnable task, int count) {
        this.task = task;
        barrier = new CountDownLatch(count);
    }

    public void await() {
        try {
            barrier.await();
        } catch (InterruptedException e) {
            // Interruption is logged and the interrupt flag restored; the task is not run because
            // the count may not have reached zero.
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return;
        }
        task.run();
    }

    @Override
    public void run() {
        barrier.countDown();
    }
}
