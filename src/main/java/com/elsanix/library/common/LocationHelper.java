/*
 * Holds process-wide location state in static fields: weak references to a Context and its
 * LocationManager, and a map of inserted location ids awaiting analytics. context must be called
 * first, since getLocationManager obtains the service through the stored Context and returns null
 * without it. locationInserted adds an entry marked true, locationUpdated sets the mark to whether
 * the update was automatic, and locationsAddedInflux reports the href of each marked entry to
 * Influx and then empties the map.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.location.LocationManager;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.analytics.Influx;
import com.elsanix.library.model.Location;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class LocationHelper {
	private static HashMap<Long, InsertedLocation> locationsCacheMap = new HashMap<Long, LocationHelper.InsertedLocation>();

	private static WeakReference<LocationManager> locationManagerRef;		
	private static WeakReference<Context> contextRef;

	/**
	 * loc must be non-null. With no extended name the plain name is returned as is; with both,
	 * e.g. name Paris and extName France, the result is Paris (France) after StringTrimmer trims
	 * the name; a non-empty extName with an empty name gives an empty string.
	 */
	public static String buildLongName(Location loc) {
		final String name = loc.getName();
		final String extName = loc.getExtName();
		if (TextUtils.isEmpty(extName)) {
			return name;
		} else if (!TextUtils.isEmpty(name)) {
			return StringTrimmer.trim(name, " ") + " (" + extName + ")";
		}

		return "";
	}

	/**
	 * Clone location instance
	 *
	 * @return a clone of current location object
	 */
	public static android.location.Location cloneLocation(android.location.Location location) {
		if (null != location) {
			// Convert to byte array
			Parcel parcel = Parcel.obtain();
			// Round-trips the object through marshalled Parcel bytes to get a separate instance;
			// each Parcel is recycled before the next is obtained.
			location.writeToParcel(parcel, 0);
			byte[] b = parcel.marshall();
			parcel.recycle();

			if (null != b && b.length != 0) {
				// Create location instance.
				parcel = Parcel.obtain();
				parcel.unmarshall(b, 0, b.length);
				// Rewinds to the start so CREATOR reads from the first byte.
				parcel.setDataPosition(0);
				android.location.Location obj = android.location.Location.CREATOR.createFromParcel(parcel);
				parcel.recycle();
				return obj;
			}
		}
		return null;
	}

	/**
	 * Sets the context of the locationManager via a weak reference
	 */
	public static void context(final Context context) {
		if (context != null) {
			contextRef = new WeakReference<Context>(context);
		}
	}

	public static String getLocationEnabledServices() {
		String provider = "off"; // Default value
		LocationManager locationManager = getLocationManager();
		if (null != locationManager) {
			boolean gps = false;
			boolean network = false;
			// Each provider is queried in its own try so a failure leaves just that flag false;
			// results are gps+network, gps, network or off.
			try {
				gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			} catch (Exception e) {
			}

			try {
				network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			} catch (Exception e) {
			}

			if (gps && network) {
				provider = LocationManager.GPS_PROVIDER + "+" + LocationManager.NETWORK_PROVIDER;
			} else if (gps) {
				provider = LocationManager.GPS_PROVIDER;
			} else if (network) {
				provider = LocationManager.NETWORK_PROVIDER;
			}
		}
		return provider;
	}

	public static LocationManager getLocationManager() {
		LocationManager locationManager;

		// The weak reference may be unset or cleared; either way the service is fetched again from
		// the Context and cached only when non-null.
		if (locationManagerRef == null)
			locationManager = getLocationManagerRaw();
		else
			locationManager = locationManagerRef.get();

		if (locationManager == null) {
			locationManager = getLocationManagerRaw();

			if(locationManager != null)
				locationManagerRef = new WeakReference<LocationManager>(locationManager);
		}

		return locationManager;
	}


	private static LocationManager getLocationManagerRaw() {
		if (contextRef != null) {
			Context context = contextRef.get();
			if (null != context) {
				return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			}
		}
		return null;
	}

	public static void locationInserted(final long id, final String href) {
		locationsCacheMap.put(id, new InsertedLocation(true, href));
	}

	public static void locationUpdated(final long id, final boolean isAuto) {
		if (isAuto) {
			if (locationsCacheMap.containsKey(id)) {
				final InsertedLocation il = locationsCacheMap.get(id);
				if (il != null) {
					il.marked = true;
				}
			}
		} else {
			if (locationsCacheMap.containsKey(id)) {
				final InsertedLocation il = locationsCacheMap.get(id);
				if (il != null) {
					il.marked = false;
				}
			}
		}
	}

	public static void locationsAddedInflux() {
		for (Map.Entry<Long, InsertedLocation> entry : locationsCacheMap.entrySet()) {
			final InsertedLocation il = entry.getValue();
			if (il != null && il.marked) {
				Influx.INSTANCE.locationsAdded(il.href);
			}
		}
		locationsCacheMap.clear();
	}

	private static class InsertedLocation {
		boolean marked;
		String href;

		InsertedLocation(final boolean marked, final String href) {
			this.marked = marked;
			this.href = href;
		}
	}
}
