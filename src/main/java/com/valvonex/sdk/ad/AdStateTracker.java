package com.valvonex.sdk.ad;

import com.valvonex.sdk.exception.InvalidStateException;

import java.util.ArrayList;
import java.util.List;

/**
 * State tracker for the SDK/ad being used by the application
 */
public class AdStateTracker {
  /**
   * States are kept as a set of flags, not as one current state. Checks test membership, so a
   * state is never cleared.
   */
  private enum AdState {
    INITIALIZATION_ATTEMPTED,
    INITIALIZED,
    NEW,
    LOAD_ATTEMPTED,
    LOADED,
    SHOW_ATTEMPTED,
    SHOWING,
    DISMISSED,
    FAILED,
    DESTROYED
  };

  // sdkStates is static since this is meant to track state for the SDK instance
  private static List<AdState> sdkStates = new ArrayList<>();

  private List<AdState> adStates;

  public AdStateTracker() {
    adStates = new ArrayList<>();
    adStates.add(AdState.NEW);
  }

  /**
   * Check internal state to make sure init hasn't been attempted to be called on the SDK twice
   * @throws InvalidStateException
   */
  private static void checkInitNotAttempted() throws InvalidStateException {
    if (sdkStates.contains(AdState.INITIALIZATION_ATTEMPTED))
      throw new InvalidStateException("Initialization already attempted on SDK");
  }

  /**
   * Check internal state to make sure that the SDK has been initialized
   * @throws InvalidStateException
   */
  private void checkSdkInitialized() throws InvalidStateException {
    if (!sdkStates.contains(AdState.INITIALIZED))
      throw new InvalidStateException("SDK has not been initialized");
  }

  /**
   * Verify the ad was not previously destroyed.
   * @throws InvalidStateException
   */
  private void checkNotDestroyed() throws InvalidStateException {
    if (adStates.contains(AdState.DESTROYED))
      throw new InvalidStateException("Ad was already destroyed");
  }

  /**
   * Verify the ad has not failed.
   * @throws InvalidStateException
   */
  private void checkNotFailed() throws InvalidStateException {
    if (adStates.contains(AdState.FAILED))
      throw new InvalidStateException("Ad has already failed");
  }

  /**
   * Check internal state to make sure init hasn't already been called on SDK
   */
  private static void checkSdkNotInitialized() throws InvalidStateException {
    if (sdkStates.contains(AdState.INITIALIZED))
      throw new InvalidStateException("SDK has already been initialized");
  }

  /**
   * Marks that we've attempted to initialize the SDK, to ensure we aren't trying again
   */
  public static void markInitializationAttempted() throws InvalidStateException {
    synchronized (sdkStates) {
      checkInitNotAttempted();
      sdkStates.add(AdState.INITIALIZATION_ATTEMPTED);
    }
  }

  /**
   * Marks that the SDK has been initialized, ensuring we won't try again
   */
  public static void markInitialized() throws InvalidStateException {
    synchronized (sdkStates) {
      checkSdkNotInitialized();
      sdkStates.add(AdState.INITIALIZED);
    }
  }

  /**
   * Marks that the ad has been destroyed.
   */
  public void markDestroyed() {
    synchronized (adStates) {
      // duplicate destroy calls are ok, no exceptions thrown
      if (!adStates.contains(AdState.DESTROYED))
        adStates.add(AdState.DESTROYED);
    }
  }

  /**
   * Marks that the ad has been dismissed.
   * @throws InvalidStateException
   */
  public void markDismissed() throws InvalidStateException {
    // Allowed on a failed ad, and repeated calls add repeated entries.
    synchronized (adStates) {
      checkNotDestroyed();

      adStates.add(AdState.DISMISSED);
    }
  }

  /**
   * Marks that the ad has failed so future operations won't be legal.
   * @throws InvalidStateException
   */
  public void markFailed() throws InvalidStateException {
    synchronized (adStates) {
      checkNotDestroyed();

      // duplicate fail calls are ok, no exceptions thrown
      if (!adStates.contains(AdState.FAILED))
        adStates.add(AdState.FAILED);
    }
  }

  /**
   * Marks that we've attempted to load the ad, so we won't try again
   */
  public void markLoadAttempted() throws InvalidStateException {
    // Order of checks sets which error is reported: not-initialized first, then destroyed, then
    // failed.
    synchronized (adStates) {
      checkSdkInitialized();
      checkNotDestroyed();
      checkNotFailed();

      if (adStates.contains(AdState.LOAD_ATTEMPTED))
        throw new InvalidStateException("Load has already been attempted on ad");

      adStates.add(AdState.LOAD_ATTEMPTED);
    }
  }

  /**
   * Marks that the ad has been loaded, ensuring we won't try again
   */
  public void markLoaded() throws InvalidStateException {
    // Does not require LOAD_ATTEMPTED first.
    synchronized (adStates) {
      checkNotDestroyed();
      checkNotFailed();

      adStates.add(AdState.LOADED);
    }
  }

  /**
   * Marks that a request to show the ad has been initiated, so we won't try again
   */
  public void markShowAttempted() throws InvalidStateException {
    synchronized (adStates) {
      checkNotDestroyed();
      checkNotFailed();

      // Show requires LOADED and is allowed only once per ad.
      if (!adStates.contains(AdState.LOADED))
        throw new InvalidStateException("Ad has not been loaded");
      if (adStates.contains(AdState.SHOW_ATTEMPTED))
        throw new InvalidStateException("Show has already been attempted on ad");
      adStates.add(AdState.SHOW_ATTEMPTED);
    }
  }

  /**
   * Marks that the ad was shown successfully.
   * @throws InvalidStateException
   */
  public void markShowing() throws InvalidStateException {
    // Does not require SHOW_ATTEMPTED first.
    synchronized (adStates) {
      checkNotDestroyed();
      checkNotFailed();

      adStates.add(AdState.SHOWING);
    }
  }
}
