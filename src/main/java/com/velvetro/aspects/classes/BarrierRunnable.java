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
            // Interruption is only logged; the task then runs even though the count may not have
            // reached zero.
            e.printStackTrace();
        }
        task.run();
    }

    @Override
    public void run() {
        barrier.countDown();
    }
}
