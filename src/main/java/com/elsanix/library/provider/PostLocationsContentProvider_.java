/*
 * Sets base from the context when the provider is created and before the parent's onCreate, which
 * every later getDbHelper call relies on.
 */
package com.elsanix.library.provider;

public final class PostLocationsContentProvider_ extends PostLocationsContentProvider {

    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }
}
