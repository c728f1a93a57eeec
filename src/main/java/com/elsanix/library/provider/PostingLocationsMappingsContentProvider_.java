/*
 * Carries the same receiver annotation as its parent and, on creation, binds base from the context
 * before the parent's onCreate so that later calls have a database helper.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class PostingLocationsMappingsContentProvider_ extends PostingLocationsMappingsContentProvider {


    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_( getContext());
    }
}
