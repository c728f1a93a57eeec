package com.elsanix.library.pitstop.core;

/**
 * The permission-request pit stop: takeControl keeps the held call, waitPermissionRequest starts
 * the wait that releases it.
 */
public interface WaitForPermissionRequestImpl {
    void waitPermissionRequest();
}
