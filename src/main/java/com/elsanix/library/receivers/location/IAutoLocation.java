package com.elsanix.library.receivers.location;

/**
 * Listens for the device location on behalf of a sender.
 */
public interface IAutoLocation {

    boolean listening();

    void startListenLocation(Object sender);

    void stopListenLocation(Object sender);
}
