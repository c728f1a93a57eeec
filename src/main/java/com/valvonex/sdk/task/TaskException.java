/*
 * A failure carrying a Reason and a message; the TaskResult constructor copies both from a result.
 */
package com.valvonex.sdk.task;

import com.valvonex.sdk.Reason;
import com.valvonex.sdk.exception.SdkException;

public class TaskException extends SdkException {

    public TaskException(Reason reason, String message) {
        super(reason, message);
    }

    public TaskException(TaskResult result) {
        this(result.getReason(), result.getMessage());
    }
}
