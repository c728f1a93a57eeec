package com.valvonex.sdk.ad;

import com.valvonex.sdk.Reason;

/**
 * Event surfaced when something important has happened with an ad.
 * You must add AdEventListeners to be notified of events.
 */
public class AdEvent {

  /**
   * Various types of important events that may happen with an ad.
   */
  public enum EventType {
    LOADED,
    FAILED_TO_LOAD,
    RENDERED,
    FAILED_TO_RENDER,
    CLICKED,
    EXPANDED,
    COLLAPSED,
    VIDEO_STARTED,
    VIDEO_COMPLETED,
    DISMISSED,
  }

  // just use unknown as default
  private Reason reason = Reason.UNKNOWN;
  private EventType type;

  /**
   * Reason stays UNKNOWN when built with this constructor.
   */
  public AdEvent(EventType type) {
    this.type = type;
  }

  public AdEvent(EventType type, Reason reason) {
    this.type = type;
    this.reason = reason;
  }

  public Reason getReason() {
    return reason;
  }

  public EventType getType() {
    return this.type;
  }
}
