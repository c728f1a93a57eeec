package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Generated subclass of {@link BuildingsContentProvider}
 */

@AReceiver(vvalue = R.string.receiver_data_maps_update)
final public class BuildingsContentProvider_ extends BuildingsContentProvider {

	/**
	 * base must be assigned before any query runs, because query registers its notification URI
	 * through it.
	 */
	@Override
    public boolean onCreate() {
		 // Get singleton ContentProviderBase instance and store it in base
		base = ContentProviderBase_.getInstance_(getContext());
        return super.onCreate();
    }
}
