/*
 * Holds one timeout value set at construction; only a getter exposes it.
 */
package com.elsanix.library.model;

public final class AtomicBooleanTimeout {

    public AtomicBooleanTimeout(long timeout) {
        this.timeout = timeout;
    }

    private long timeout;

    public long getTimeout() {
        return timeout;
    }
}
