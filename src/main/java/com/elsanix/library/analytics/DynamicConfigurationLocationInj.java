/*
 * Gives analytics a device location, preferring the injected autolocation value and otherwise
 * falling back to the connectivity manager's IP-based location; locationType names which source
 * answered, and each method reads both sources anew.
 */
package com.elsanix.library.analytics;

import android.location.Location;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.manager.ConnectivityManager_;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class DynamicConfigurationLocationInj {

	// Reads of this field are served by FieldAccessorAspect from its shared caches.
	@AFieldAccessor(vvalue = R.string.field_autolocation_raw)
	private Object locationRaw;


	public Location location() {
		Location loc = (Location) locationRaw;
    if (loc != null) {
		  return LocationHelper.cloneLocation(loc);
    }
    // The IP-based location can be null, the case locationType reports as "unknown".
    return ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).geoIpLocation();
	}


	public String locationType() {
		Location loc = (Location) locationRaw;
    if (loc != null) {
      return "location_services";
    }
    Location ipLoc = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).geoIpLocation();
    if (ipLoc != null) {
      return "ip";
    }
    return "unknown";
	}
}
