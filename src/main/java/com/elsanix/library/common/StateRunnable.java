package com.elsanix.library.common;

/**
 * A Runnable that carries a value: the caller sets the state (for example a count read in the
 * background) before the runnable is run, and run() reads it with getState().
 */
public abstract class StateRunnable<T> implements Runnable {
    private volatile T state;

    public StateRunnable() {
    }

    public StateRunnable(T state) {
        this.state = state;
    }

    public T getState() {
        return state;
    }

    public void setState(T state) {
        this.state = state;
    }
}
