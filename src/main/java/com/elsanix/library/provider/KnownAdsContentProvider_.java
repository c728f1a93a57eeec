/*
 * Sets base from ContentProviderBase_ before the parent's onCreate, so database calls can reach
 * the helper.
 */
package com.elsanix.library.provider;

public final class KnownAdsContentProvider_ extends KnownAdsContentProvider {

    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }

}
