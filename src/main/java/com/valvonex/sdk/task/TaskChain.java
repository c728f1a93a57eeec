package com.valvonex.sdk.task;

/**
 * Interface for a task that can be run and report its result to a listener
 */

public interface TaskChain<T> {

    TaskChain<T> run();
    TaskChain<T> withListener(TaskListener<T> taskListener);

}
