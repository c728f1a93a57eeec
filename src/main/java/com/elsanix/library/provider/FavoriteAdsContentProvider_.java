/*
 * Assigns the inherited base from ContentProviderBase_.getInstance_ for this context, then runs
 * the parent onCreate.
 */
package com.elsanix.library.provider;

public final class FavoriteAdsContentProvider_
        extends FavoriteAdsContentProvider {

    @Override
    public boolean onCreate() {
        init_();
        return (super.onCreate());
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }

}
