package com.valvonex.sdk.ad;

import android.view.View;

public interface Ad {

  /**
   * Adds an AdEventListener to the object
   * @param listener AdEventListener to add
   */
  void addEventListener(AdEventListener listener);

  /**
   * Starts the ad.
   */
  void start();

  /**
   * Loads the ad.
   */
  void load();

  /**
   * Displays the ad if it has been loaded
   */
  void show();

  /**
   * Dismisses the ad
   */
  void dismiss();

  /**
   * Implementations here call AdStateTracker.markDestroyed, which accepts repeated calls.
   */
  void destroy();

  View getView();
}
