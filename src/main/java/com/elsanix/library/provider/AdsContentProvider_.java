/*
 * Subclass that sets the shared base helper before the parent's onCreate runs.
 */
package com.elsanix.library.provider;

public final class AdsContentProvider_ extends AdsContentProvider {
    
    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }
    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }
}
