/*
 * Builds an Ad for the given type: DISPLAY gives an MRAID renderer that takes the OMID flag and
 * timeout, VAST gives a WebView VAST renderer without them, and any other type gives null.
 */
package com.valvonex.sdk.ad;

import android.content.Context;

import com.valvonex.sdk.ads.display.MraidAdRenderer;

public class AdFactory {

  public static Ad create(Context context, String appId, AdType adType, AdFormat adFormat,
                           String markup, float width, float height, boolean omidEnabled, AdEventListener adEventListener, long timeout) {
    switch (adType) {
      case DISPLAY:
        return new MraidAdRenderer(context, appId, width, height, adFormat, markup, omidEnabled, adEventListener, timeout);
      case VAST:
        return new WebViewVastAdRenderer(context, appId, markup, width, height, adFormat, adEventListener);
    }

    return null;
  }
}
