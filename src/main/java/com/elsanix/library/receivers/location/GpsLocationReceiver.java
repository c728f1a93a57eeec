/*
 * Handles location-provider broadcasts. Any broadcast may first record a location-tagged app
 * launch. For PROVIDERS_CHANGED_ACTION it reads whether location services are on and how many
 * saved locations exist, and passes both as string attributes to updateUserAttrs. When location is
 * off, it also turns off the stored auto-location preference and notifies observers of both
 * favourite-location URIs.
 */
package com.elsanix.library.receivers.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.FieldPendingAppLaunchEvent;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.Map;
import com.elsanix.library.R;

public class GpsLocationReceiver extends BroadcastReceiver {
	private static final String TAG = GpsLocationReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// getThanReset is called on every broadcast, and a true result attributes the launch to
		// the location source.
		if (FieldPendingAppLaunchEvent.getInstance().getThanReset()) {
			Influx.INSTANCE.appLaunch("location", "com.brisatia.googleplay.craig.freever.location");
		}

		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "Provider state changed received");

		// matches treats the constant as a regular expression; other actions are logged when DEBUG
		// is set but otherwise ignored.
		if (intent.getAction().matches(LocationManager
				.PROVIDERS_CHANGED_ACTION))
			onReceiveIsOn(context);
	}

	@ABackground
	private void onReceiveIsOn(Context context) {
		// Any value other than the exact string "off", including null, counts as location being
		// enabled.
		boolean isAutoLocationEnabled = !"off"
				.equals(LocationHelper.getLocationEnabledServices());

		int locationsCount = ContentProvidersHelper.flocations().count();

		Map<String, String> attrs = new HashMap<>();
		attrs.put("is_autolocation", String.valueOf(isAutoLocationEnabled));
		attrs.put("locations_count", String.valueOf(locationsCount));

		updateUserAttrs(attrs);

		// While location is on, nothing else changes; this method only ever writes false to the
		// preference, never true.
		if (isAutoLocationEnabled)
			return;

		// Prefs is given the receiver's context before its preference store is accessed.
		Prefs.ensureContext(context);
		Prefs.i().p().autoLocationModeEnabled().put(false);

		// notify for content observers
		LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri,
				null);
		// Both the regular and the fast favourite-location URIs are notified, so observers
		// registered on either one hear of the change.
		LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri,
				null);

	}

	// Handled by the notification aspect on the main thread
	@AMainThread
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private void updateUserAttrs(Map<String, String> attrs) {

	}
}
