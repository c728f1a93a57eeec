/*
 * Maps each ad source to its string value; getByValue scans values() for an exact match and
 * returns null when none matches.
 */
package com.valvonex.sdk.ad;

public enum AdSource {
  VALVONEX("valvonex"),
  CUSTOM_JS("customjs");

  private String value;

  AdSource(String public_value) {
    this.value = public_value;
  }

  public static AdSource getByValue(String public_value) {
    for (AdSource v : values()) {
      if (v.getValue().equals(public_value)) {
        return v;
      }
    }
    return null;
  }

  public String getValue() {
    return value;
  }
}
