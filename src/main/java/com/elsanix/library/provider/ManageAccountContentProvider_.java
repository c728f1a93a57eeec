/*
 * Subclass that fills base with the shared ContentProviderBase in onCreate before delegating to
 * the parent.
 */
package com.elsanix.library.provider;

public final class ManageAccountContentProvider_
    extends ManageAccountContentProvider
{

    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }

}
