/*
 * Subclass that sets the shared base helper before the parent's onCreate, so query can use it.
 */
package com.elsanix.library.provider;

public final class AccountsContentProvider_ extends AccountsContentProvider {
    
    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }
    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }
}
