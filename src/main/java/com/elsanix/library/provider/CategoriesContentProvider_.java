/*
 * Fills base and contentSourceConfig from their getInstance_ factories in onCreate, before the
 * parent's onCreate runs, so both are set before any query.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.elsanix.library.model.ContentSourceConfig_;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class CategoriesContentProvider_ extends CategoriesContentProvider {
    public CategoriesContentProvider_() {
        super();
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
        contentSourceConfig = ContentSourceConfig_.getInstance_(getContext());
    }

    public boolean onCreate() {
        init_();
        return super.onCreate();
    }
}
