/*
 * Assigns base from ContentProviderBase_ for this context before the parent's onCreate runs, so
 * queries and writes can reach the database helper.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class FavoriteLocationsContentProvider_ extends FavoriteLocationsContentProvider {

    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }

}
