package com.valvonex.sdk.task;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.exception.SdkException;
import com.valvonex.sdk.support.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Work that runs on its own thread and ends with one TaskResult: the first one set wins, later
 * ones are dropped. A task with a timeout ends as timed out when no result came in time. doWork
 * may return before the result is set (from a callback); an exception from it fails the task.
 */
public abstract class BaseTask<T> implements TaskChain<T> {

    private final String name;
    private final CountDownLatch done = new CountDownLatch(1);
    private long timeout = 0;
    private TaskListener<T> listener = null;
    private TaskResult<T> result = null;

    public BaseTask(String name) {
        this.name = name;
    }

    protected abstract void doWork() throws SdkException;

    /**
     * Called once by destroy(), to let go of what the task holds.
     */
    protected void doDestroy() {
    }

    public BaseTask<T> withTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public long getTimeout() {
        return timeout;
    }

    @Override
    public BaseTask<T> withListener(TaskListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public BaseTask<T> run() {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    doWork();
                } catch (SdkException e) {
                    setResult(TaskResult.failed(e.getReason(), e.getMessage()));
                } catch (Exception e) {
                    Logger.error(name, "Exception in task: " + e);
                    setResult(TaskResult.failed(Reason.UNKNOWN, e.toString()));
                }
            }
        }, name);
        worker.start();
        if (timeout > 0) {
            Thread watchdog = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!done.await(timeout, TimeUnit.MILLISECONDS)) {
                            setResult(TaskResult.timedOut(timeout));
                        }
                    } catch (InterruptedException e) {
                        setResult(TaskResult.canceled());
                    }
                }
            }, name + "_timeout");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        return this;
    }

    protected void setResult(TaskResult<T> result) {
        TaskListener<T> listener;
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
            listener = this.listener;
        }
        done.countDown();
        if (listener != null) {
            listener.onTaskResult(result);
        }
    }

    /**
     * Blocks until the task has its result.
     */
    public TaskResult<T> waitForResult() {
        try {
            done.await();
        } catch (InterruptedException e) {
            setResult(TaskResult.canceled());
        }
        synchronized (this) {
            return result;
        }
    }

    public void destroy() {
        synchronized (this) {
            listener = null;
        }
        doDestroy();
    }
}
