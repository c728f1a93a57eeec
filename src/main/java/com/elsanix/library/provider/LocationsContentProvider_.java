/*
 * Subclass that assigns the shared ContentProviderBase to base in onCreate, before the parent's
 * onCreate, so repository creation and query can use it.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class LocationsContentProvider_
    extends LocationsContentProvider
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
