package com.elsanix.library.exception;

import android.os.Bundle;

import java.io.IOException;

/**
 * A handled exception is one that carries more meaning than just an exception
 * message: along with the message it forwards a {@link Bundle} of additional
 * data.
 */
public final class HandledException extends IOException {
    private Bundle bundle;

    /**
     * The bundle is stored as passed, so it may be null; getBundle returns that same reference.
     */
    public HandledException(Bundle bundle, String message) {
        super(message);
        this.bundle = bundle;
    }


    public Bundle getBundle() {
        return bundle;
    }
}
