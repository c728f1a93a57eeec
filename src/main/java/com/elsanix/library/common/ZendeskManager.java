package com.elsanix.library.common;

import android.app.Activity;
import android.os.Build;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.plugin.info.InfoPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.google.android.gms.common.GoogleApiAvailability;
import com.velvetro.aspects.annotations.services.ZendeskConfigAnnotation;
import com.velvetro.aspects.classes.ZendeskConfig;

/**
 * Fills the device's Zendesk fields (push token, client id, install source, cohort, Google Play
 * services state, OS and model) before a support screen opens. ZendeskAspect keeps the config
 * set here for the screens it opens.
 */
public final class ZendeskManager {

	// Each assignment is handed to ZendeskAspect by its advice
	@ZendeskConfigAnnotation
	private static ZendeskConfig zendeskConfig;

	private ZendeskManager() {
	}

	/**
	 * The callback runs on the calling thread once the fields are set.
	 */
	public static void fillUpZendeskFields(Activity activity, Runnable callback) {
		ZendeskConfig config = new ZendeskConfig();
		InfoPluginInterface info = (InfoPluginInterface) LLAgentsClient.getInstance().pickPlugin(InfoPlugin.class);
		if (info != null) {
			config.setCustomFieldUserId(orEmpty(info.getClientId()));
			config.setCustomFieldInstallSource(orEmpty(info.getInstallSource()));
		}
		SettingsRestPluginInterface settings = (SettingsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
		SettingsRequest request = settings != null ? settings.cache() : null;
		config.setCustomFieldPushToken(orEmpty(request != null ? request.getDevicePushToken() : null));
		config.setCustomFieldCohortDayOfYear(LLPrefs.i().readCohortDayOfYear(activity));
		config.setCustomFieldCohortYear(LLPrefs.i().readCohortYear(activity));
		config.setGooglePlayServiceState(GoogleApiAvailability.getInstance().getErrorString(
				GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)));
		config.setOsVer(Build.VERSION.RELEASE);
		config.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL);
		zendeskConfig = config;
		if (callback != null) {
			callback.run();
		}
	}

	private static String orEmpty(String value) {
		return value != null ? value : "";
	}
}
