/*
 * Base for ads that keeps a listener list, filled by the constructor and addEventListener, and
 * passes each AdEvent to every non-null listener while holding the list's lock.
 */
package com.valvonex.sdk.ad;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseAd implements Ad {

  private List<AdEventListener> listeners = new ArrayList<>();

  public BaseAd(AdEventListener listener){
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  @Override
  public void addEventListener(AdEventListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  /**
   * Clears the listeners 500 ms later on a one-shot Timer thread, so events sent in that window
   * still arrive; the timer then cancels itself.
   */
  public void clearListenersDelayed() {
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        synchronized (listeners) {
          listeners.clear();
        }
        timer.cancel();
      }
    }, 500);
  }

  public void dispatchEvent(AdEvent adEvent) {
    synchronized (listeners) {
      for (AdEventListener listener : listeners) {
        if (listener != null)
          listener.onEvent(adEvent);
      }
    }
  }
}
