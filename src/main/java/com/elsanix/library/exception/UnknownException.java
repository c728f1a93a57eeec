package com.elsanix.library.exception;

/**
 * A request that came back without a result and without a reason of its own.
 */
public final class UnknownException extends RuntimeException {

    public UnknownException() {
        super("Unknown error");
    }
}
