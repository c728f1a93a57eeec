package com.elsanix.library.exception;

/**
 * A request that failed without a cause of its own: a search page that gave no results object.
 */
public class UnknownException extends RuntimeException {

    public UnknownException() {
        super("Unknown error");
    }
}
