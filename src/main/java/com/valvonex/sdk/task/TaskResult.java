/*
 * Holds a task outcome: a status plus either a value on success or a Reason and message otherwise.
 * There are no setters, and instances come only from the static factories.
 */
package com.valvonex.sdk.task;

import com.valvonex.sdk.Reason;

public class TaskResult<T> {

    private TaskStatus status = null;
    private T value = null;
    private String message = null;
    private Reason reason = null;

    private TaskResult(final TaskStatus status, final T value, final Reason reason, final String message) {
        this.status = status;
        this.value = value;
        this.reason = reason;
        this.message = message;
    }

    /**
     * canceled, failed and timedOut return raw types, so their results can be assigned to a
     * TaskResult of any value type.
     */
    public static TaskResult canceled() {
        return new TaskResult(TaskStatus.CANCELED, null, null, null);
    }

    public static TaskResult failed(Reason reason, String message) {
        return new TaskResult(TaskStatus.FAILED, null, reason, message);
    }

    public static <T> TaskResult<T> success(final T value) {
        return new TaskResult(TaskStatus.OK, value, null, null);
    }

    /**
     * Example: timedOut(5000) has Reason.TIMED_OUT and the message "Task timed out after 5000
     * millis".
     */
    public static TaskResult timedOut(long timeout) {
        return new TaskResult(TaskStatus.TIMED_OUT, null, Reason.TIMED_OUT, "Task timed out after " + timeout + " millis");
    }

    public String getMessage() {
        return message;
    }

    public Reason getReason() {
        return reason;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public T getValue() {
        return value;
    }

    /**
     * True only for results made by success; canceled, failed and timed-out results all return
     * false.
     */
    public boolean isOk() { return status== TaskStatus.OK; }
}
