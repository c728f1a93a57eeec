package com.velvetro.common.kotlin;

/**
 * Called on the main thread with the result of a background task.
 */
public interface Continuation<T> {
    void then(T task);
}
