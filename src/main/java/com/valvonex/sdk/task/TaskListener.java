/*
 * Callback that receives the TaskResult a task reports.
 */
package com.valvonex.sdk.task;

public interface TaskListener<T> {
    void onTaskResult(final TaskResult<T> result);
}
