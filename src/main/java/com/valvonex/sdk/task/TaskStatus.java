/*
 * Enum constants for four end states: OK, FAILED, CANCELED and TIMED_OUT.
 */
package com.valvonex.sdk.task;

public enum TaskStatus {
    OK,
    FAILED,
    CANCELED,
    TIMED_OUT
}
