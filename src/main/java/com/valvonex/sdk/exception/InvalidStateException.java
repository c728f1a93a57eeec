/*
 * An SdkException whose reason is always Reason.INVALID_STATE.
 */
package com.valvonex.sdk.exception;

import com.valvonex.sdk.Reason;

public class InvalidStateException extends SdkException {

    public InvalidStateException(String message) {
        super(Reason.INVALID_STATE, message);
    }
}
