package com.elsanix.library.model;

/**
 * State of the content-source task that waiters poll.
 */
public enum ContentSourceTaskStatus {
    PROCESSING, FINISHED
}
