/*
 * Subclass that assigns the shared ContentProviderBase to base in onCreate, then runs the parent's
 * onCreate.
 */
package com.elsanix.library.provider;

public final class ManageAccountSettingsContentProvider_
    extends ManageAccountSettingsContentProvider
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
