package com.elsanix.library.net.image;

/**
 * An image view that wants to know how ImageWorker's load of its image ended.
 */
public interface SelfLoadingImage {
    void onLoaded();

    void onCanceled(Object additionalInfo);
}
