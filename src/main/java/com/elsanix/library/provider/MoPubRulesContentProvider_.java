/*
 * Subclass that sets base to the shared ContentProviderBase in onCreate, before the parent's
 * onCreate, since both loading the rules and query depend on base.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class MoPubRulesContentProvider_
    extends MoPubRulesContentProvider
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
