/*
 * Turns a device coordinate into a stored area record and announces whether detection worked. A
 * full detection marks the instance as listening, runs a request supplied by the subclass and arms
 * a delayed timeout. The subclass then delivers coordinates, which exchangeLocation resolves
 * through content resolver queries. A shortcut path, startListenLocationSoft, reuses the link
 * saved by the last successful detection for thirty minutes and looks it up in the local store.
 * The two paths share the listening and pendingSoftLocation flags, the resolved and raw location
 * fields, and the last location reported to analytics. On success the class saves the postal code,
 * reports each new location once, broadcasts and refreshes favorite location URIs; on failure it
 * sends a failure broadcast.
 */
package com.elsanix.library.receivers.location;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.HelpshiftBreadCrumbsHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AMainThreadTaskCancellation;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply stopListenLocation(Object), onListenerLocationTimeout and onLocationChanged,
 * and every piece of state here is held per instance.
 */
public abstract class BaseAutoLocation implements IAutoLocation {
	private final static String TAG = BaseAutoLocation.class.getSimpleName();

	/**
	 * Declared as Object and cast to Location in getAutoLocation; once it is non-null,
	 * startListenLocation stops at once and startListenLocationSoft returns false.
	 */
	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location; // use setter/getter to work with this field

	/**
	 * Holds the last device coordinate handed in, which can be null, for example when a stored
	 * record has no geocoding info.
	 */
	@AFieldAccessor(vvalue = R.string.field_autolocation_raw)
	private Object locationRaw; // use setter/getter to work with this field

	/*
	 * Last location reported to analytics, so the same location
	 * is not reported a second time.
	 */
	private Location mLastSentLocation;


	/**
	 * Receives the postal code on each success whose record carries geocoding info.
	 */
	private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();

	@Override
	public abstract void stopListenLocation(Object sender);

	/**
	 * True from the moment a request is claimed until a stop or a failure clears it;
	 * stopListenLocation clears it with getAndSet so its callback runs once per session.
	 */
	private AtomicBoolean listening = new AtomicBoolean();

	/**
	 * Blocks re-entry into startListenLocationSoft; every exit of that method and the finally
	 * block of onReceiveSettingsLocation clear it.
	 */
	private AtomicBoolean pendingSoftLocation = new AtomicBoolean();

	/**
	 * Thirty minutes in milliseconds, the age limit for reusing the last saved location link.
	 */
	private final long AUTOLOCATION_LIFE_SPAN = 1800000;


	@Override
	public boolean listening() {
		return listening.get();
	}

	/**
	 * The body is empty, so any effect comes from the annotation, which carries the same task id
	 * as the delayed timeout method.
	 */
	@AMainThreadTaskCancellation(id = R.string.task_location_timeout)
	private void cancelMainThreadTask() {
	}

	// CALLED INSIDE
	@AMainThread(delay = 20000, id = R.string.task_location_timeout)
	public final void stopListenLocationOnTimeout() {
		// If a stop has already cleared the flag, the timeout fires with no effect.
		if (listening.get()) {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "Autolocation timeout");

			onListenerLocationTimeout();
		}
	}

	protected abstract void onListenerLocationTimeout();

	@AMainThread
	public void stopListenLocation(Object sender, Runnable onStopListenLocation) {
		// Runs before the flag check so that a pending timeout is dropped even when nothing is
		// listening.
		cancelMainThreadTask();

		// Only the call that flips the flag from true to false runs the runnable, so repeated or
		// concurrent stops invoke it at most once.
		if (listening.getAndSet(false)) {
			if (onStopListenLocation != null)
				onStopListenLocation.run();
		}

	}

	@ABackground
	public void startListenLocation(final Object sender, final Runnable requestUpdatesRunnable) {
		// Both coarse and fine permission are needed; without them the method returns silently,
		// leaving listening false and arming no timeout.
		if (!isLocationPermissionGranted())
			return;

		if (listening.get())
			return;

		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "startListenLocation");

		// An already resolved location makes a new request unnecessary, so the method stops and
		// returns before claiming the flag.
		if (getAutoLocation() != null) {
			stopListenLocation(this);
			return;
		}

		try {
			// Set before the request runs so that the timeout check armed afterwards finds it
			// true.
			listening.set(true);

			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "Request location updates ");

			if (requestUpdatesRunnable != null)
				requestUpdatesRunnable.run();

			// schedules the timeout check (20 sec)
			stopListenLocationOnTimeout();

		}
		catch (Exception e) {
			// Any exception from the request or the scheduling releases the flag so that a later
			// start can try again.
			listening.set(false);
			if (VelvetroApplication.DEBUG)
				Logger.e(TAG, null, e);
		}

	}

	@ABackground
	private void onReceiveSettingsLocation(String link) {
		try {
			// The finally block still clears the pending flag on this early return.
			if (TextUtils.isEmpty(link)) {
				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: link is null");
				return;
			}

			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: link is " + link);

			// query with http scheme
			Location location = ContentProvidersHelper.locations().queryLocation(link.replace("https:", "http:"));
			// A missing or invalid record ends soft detection with the failure broadcast and a
			// stop.
			if (location == null || !location.isValid()) {

				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: location is not found in DB by link: " + link);

				broadcastAutoLocationFailed();
				stopListenLocation(this);
				return;
			}

			// Stays null when the record has no geocoding info; null is then stored as the raw
			// location and passed on.
			android.location.Location androidLocation = null;
			if (location.hasGeocodingInfo()) {

				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: location in DB has geocoding info " + location);

				LocationGeocodingInfo geocodingInfo = location.getGeocodingInfo();
				// Builds a device coordinate from the stored latitude and longitude, tagged with
				// the GPS provider; no time or accuracy is set.
				androidLocation = new android.location.Location(LocationManager.GPS_PROVIDER);
				androidLocation.setLatitude(geocodingInfo.getLat());
				androidLocation.setLongitude(geocodingInfo.getLng());
			}
			else {

				if (VelvetroApplication.DEBUG)
					Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: location in DB doesn't have geocoding info " + location);

			}

			setAutolocationRaw(androidLocation);
			// The stored record goes straight to the shared handler, skipping exchangeLocation, so
			// the saved link and timestamp are not rewritten on this path.
			onReceiveLocationEx(androidLocation, location);
			stopListenLocation(this);

		}
		finally {
			// Runs on every outcome, including exceptions, so the next soft start is not blocked.
			pendingSoftLocation.set(false);
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: release pending flag");
		}

	}

	/**
	 * Store the detected location raw
	 */
	final private void setAutolocationRaw(android.location.Location locationRaw) {
		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "setAutolocationRaw(" + locationRaw + ")");
		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "startListenLocationSoft > setAutolocationRaw: " + locationRaw);

		this.locationRaw = locationRaw;
	}

	/**
	 * Overwrite for send broadcast or notify LocalLoaderManager
	 */
	protected void broadcastAutoLocationFailed() {
		// The annotated notification runs before the local failure broadcast.
		onError();

		getBroadcastHelper().localBroadcast("com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTOLOCATION_FAILED");

		Prefs.i().p().fakeLocationEnabled().get();
	}

	/**
	 * Overwrite for send broadcast to any activity/fragment or notify LocalLoaderManager
	 */
	protected void broadcastAutoLocationFailedOnTimeout() {
		// Same order as the plain failure: notification first, then the timeout broadcast.
		onTimeoutError();

		getBroadcastHelper().localBroadcast("com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT");

		Prefs.i().p().fakeLocationEnabled().get();
	}

	/**
	 * Empty body; listeners are reached through the annotation and its receiver id.
	 */
	@ANotify(vvalue = R.string.receiver_autolocation_listener)
	public void onError() {
	}

	@ANotify(vvalue = R.string.receiver_autolocation_listener)
	public void onTimeoutError() {
	}

	final private void fakeLocation() {
		// Feeds fixed, hard-coded coordinates into onLocationChanged as if a GPS fix had arrived.
		final android.location.Location location = new android.location.Location("gps");

		location.setLatitude(Double.valueOf("37.481397"));
		location.setLongitude(Double.valueOf("-122.336884"));

		onLocationChanged(location);
	}


	@ABackground
	public void onReceiveLocationEx(android.location.Location location) {
		// The raw coordinate is stored before the lookup, even when it is null.
		setAutolocationRaw(location);

		final Location loc = exchangeLocation(location);
		// The link and a fresh timestamp are saved only when an area was resolved; with no area
		// the prefs keep their old values and the handler below broadcasts failure.
		if (loc != null) {
			final String link = loc.getLink();
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "startListenLocationSoft > saveLastKnownLocationLink: save link " + link);
			Prefs.i().p().lastSuccessKnownLocationLink().put(link);
			// The timestamp is refreshed only when an area was found, together with its link.
			Prefs.i().p().lastSuccessLocationTimestamp().put(System.currentTimeMillis());
		}

		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "startListenLocationSoft > onReceiveLocation: create timestamp for location " + loc);

		onReceiveLocationEx(location, loc);
	}


	/**
	 * Overwrite if you want to receive location raw
	 */
	protected void onReceiveLocation(android.location.Location location) {

		// A null coordinate does not stop listening, but it still goes to the lookup, which
		// returns null and leads to the failure broadcast.
		if (location != null) {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "Detected location: " + location.toString());
			stopListenLocation(this);
		}

		onReceiveLocationEx(location);
	}

	final private void onReceiveLocationEx(final android.location.Location location, final Location loc) {
		// The breadcrumb gets the raw coordinate, which can be null.
		HelpshiftBreadCrumbsHelper.autoLocationRaw(location);

		if (loc == null) {
			broadcastAutoLocationFailed();
		}
		else {
			final LocationGeocodingInfo geocodingInfo = loc.getGeocodingInfo();
			if (geocodingInfo != null) {
				// The postal code may itself be null or empty; it is saved and passed to the ad
				// parameters helper as is.
				final String postalCode = geocodingInfo.getPostalCode();
				Prefs.i().p().lastSuccessKnownLocationPostalCode().put(postalCode);
				moPubLocalParametersHelper.putExtraPostalCodeLocalParam(postalCode);
				Logger.d(TAG, "Postal Code: '" + postalCode + "'");
			}

			// Stored before the comparison, so getAutoLocation returns it even when analytics is
			// skipped.
			setAutoLocation(loc);

			// Analytics and the breadcrumb fire only when the location differs from the last one
			// sent; the last sent value starts as null.
			if (!loc.equals(getLastSentLocation())) {
				setLastSentLocation(loc);
				// When the record has no URL, its link is reported instead.
				String url = loc.getUrl();
				if (TextUtils.isEmpty(url))
					url = loc.getLink();

				AllAnalyticsServices.getInstance().autolocationDetected(url);

				HelpshiftBreadCrumbsHelper.autoLocation(loc);

			}

			onSuccess();

			// Sent as a global broadcast through the application, while the failure paths use the
			// local broadcast manager.
			Intent intent = new Intent("com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTO_LOCATION_DETECTED");
			CraigslistApplication_.getInstance().sendBroadcast(intent);


			// Both favorite location URIs are notified so that observers of either reload.
			LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
			LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);

		}
	}

	public Location exchangeLocation(android.location.Location location) {

		Location loc = null;
		// A null coordinate returns null without any query.
		if (location != null) {
			// Latitude and longitude are passed, in that order, as selection arguments.
			Cursor cursor = getContentResolver().query(
					Contract.Location.contentUri,
					null, // projection
					"SELECT AREA WHERE COORDINATES = %s",
					new String[] { String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()) },
					null
				);


			// The cursor is closed here only if it exists and is still open.
			loc = Location.fromCursor(cursor);
			if ((cursor != null) && !cursor.isClosed())
				cursor.close();

			// An area found without a link is replaced by the result of a second query by its id,
			// which may itself be null.
			if (loc != null) {
				if (TextUtils.isEmpty(loc.getLink())) {
					cursor = getContentResolver()
							.query(
									Contract.Location.contentUri,
									null, // projection
									"SELECT SUBAREAS WHERE ID = %s",
									new String[] { String.valueOf(loc.getId()) },
									null
								);

					loc = Location.fromCursor(cursor);
					cursor.close();
				}
			}
		}


		return loc;
	}

	final private void setAutoLocation(Location location) {
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "setAutoLocation(" + location + ")");
		}

		this.location = location;
	}

	final private void setLastSentLocation(Location location) {
		mLastSentLocation = location;
	}

	/**
	 * Get detected location
	 *
	 * @return location
	 */
	final private Location getAutoLocation() {
		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "getAutoLocation() = " + location);

		return (Location) this.location;
	}

	final private Location getLastSentLocation() {
		return mLastSentLocation;
	}

	@ANotify(vvalue = R.string.receiver_autolocation_listener)
	public void onSuccess() {
	}

	protected abstract void onLocationChanged(android.location.Location location);


	protected boolean fallbackLocation() {
		// Falls back to a location derived from the network address; returning false tells the
		// caller that nothing was delivered.
		android.location.Location location = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).geoIpLocation();
		if (location != null) {
			onLocationChanged(location);
			return true;
		}
		return false;
	}


	protected PermissionManager getPermissionChecker() {
		return PermissionManager.getInstance();
	}


	protected boolean isLocationPermissionGranted() {
		return getPermissionChecker().isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
				&& getPermissionChecker().isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION);
	}


	protected BroadcastManager getBroadcastHelper() {
		return BroadcastManager.getInstance();
	}


	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	/**
	 * Returning true means a soft lookup is already running or was just served from the saved
	 * link; false tells the caller to continue with the next step.
	 */
	protected boolean startListenLocationSoft() {

		// A second caller that arrives while a soft lookup is pending returns true at once.
		if (pendingSoftLocation.getAndSet(true)) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "startListenLocationSoft > pending soft location");
			}
			return true;
		}

		if (getAutoLocation() != null) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "startListenLocationSoft > throw to the next step where it will be validated again (mem)" + " "
						+ Thread.currentThread().getName());
			}

			pendingSoftLocation.set(false);

			return false;
		}

		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "startListenLocationSoft > no mem location, thread: " + Thread.currentThread().getName());
		}

		// Claims the listening flag atomically; if a full detection already holds it, the method
		// backs off and returns false.
		if (listening.getAndSet(true)) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "startListenLocationSoft > throw to the next step where it will be validated again (listening)");
			}

			pendingSoftLocation.set(false);

			return false;
		}

		// Example: a success saved ten minutes ago gives 600000, which is below 1800000, so the
		// saved link is reused.
		if (System.currentTimeMillis() - Prefs.i().p().lastSuccessLocationTimestamp().get() < AUTOLOCATION_LIFE_SPAN) {
			String link = Prefs.i().p().lastSuccessKnownLocationLink().get();

			if (!TextUtils.isEmpty(link)) {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, "startListenLocationSoft: use last known location link " + link);
				}
				// Returns true whatever the lookup finds, because onReceiveSettingsLocation itself
				// stops listening and clears the pending flag.
				onReceiveSettingsLocation(link);
				return true;
			}
			else {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, "startListenLocationSoft: wait for current location link");
				}
			}

		}
		else {
			if (VelvetroApplication.DEBUG) {
				Logger.d(TAG, "startListenLocationSoft: timeout reached, clear last known location link");
			}
			// Once the thirty minutes have passed the saved link is cleared, but the timestamp is
			// left as it was.
			Prefs.i().p().lastSuccessKnownLocationLink().put("");
		}

		// Both flags are released so that a later full detection can claim listening.
		pendingSoftLocation.set(false);
		listening.set(false);

		return false;
	}

}
