/*
 * A checked exception that carries a Reason alongside its message, which callers read through
 * getReason instead of parsing text.
 */
package com.valvonex.sdk.exception;

import com.valvonex.sdk.Reason;

public class SdkException extends Exception {

    private Reason reason;

    public SdkException(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
