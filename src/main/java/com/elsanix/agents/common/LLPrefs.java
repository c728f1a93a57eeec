/*
 * Typed reads and writes of single values in the app's default shared preferences, one key per
 * value, reached through the one instance returned by i(). Getters return a fixed default when
 * nothing is stored and do not check the context. Setters skip a null context or null value and
 * write with apply, in the background; only clearFirstLaunchFlag uses commit, so that flag is
 * stored before it returns.
 */
package com.elsanix.agents.common;

import android.content.Context;
import android.preference.PreferenceManager;

public class LLPrefs {
	public static LLPrefs i() {
		return LLPrefs.SingletonHolder.INSTANCE;
	}

	private LLPrefs() {
	}

	public void clearFirstLaunchFlag(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ll_first_launch", false).commit();
	}

	/**
	 * Reads true until clearFirstLaunchFlag has stored false.
	 */
	public boolean firstLaunchFlag(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ll_first_launch", true);
	}

	/**
	 * Empty string until setClientId has stored a value.
	 */
	public String getClientId(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_clientId", "");
	}

	/**
	 * Returns 0 when no heartbeat time has been stored.
	 */
	public long getLastHeartbeatTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong("ll_heartbeat_time", 0L);
	}

	public String getTimezone(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_timezone", "");
	}

	/**
	 * Cached settings, intermediate settings and first launch time all default to an empty string.
	 */
	public String readCachedSettings(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_cached_settings", "");
	}

	/**
	 * Cohort day and year are stored as strings and read as "0" until saved.
	 */
	public String readCohortDayOfYear(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_cohort_day_of_year", "0");
	}

	public String readCohortYear(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_cohort_year", "0");
	}

	public String readFirstLaunchTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_first_launch_time", "");
	}

	public String readIntermediateSettings(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ll_intermediate_settings", "");
	}

	public void saveCachedSettings(Context context, String settings) {
		if (context != null && settings != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_cached_settings", settings).apply();
		}

	}

	public void saveCohortDayOfYear(Context context, String settings) {
		if (context != null && settings != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_cohort_day_of_year", settings).apply();
		}

	}

	public void saveCohortYear(Context context, String settings) {
		if (context != null && settings != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_cohort_year", settings).apply();
		}

	}

	public void saveFirstLaunchTime(Context context, String settings) {
		if (context != null && settings != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_first_launch_time", settings).apply();
		}

	}

	public void saveIntermediateSettings(Context context, String settings) {
		if (context != null && settings != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_intermediate_settings", settings).apply();
		}

	}

	/**
	 * A null client id leaves the stored one in place; an empty string is stored as given.
	 */
	public void setClientId(Context context, String clientId) {
		if (context != null && clientId != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_clientId", clientId).apply();
		}

	}

	/**
	 * Only positive times are stored; 0 or a negative time leaves the previous value, which
	 * getLastHeartbeatTime keeps returning.
	 */
	public void setLastHeartbeatTime(Context context, long time) {
		if (context != null && time > 0L) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("ll_heartbeat_time", time).apply();
		}

	}

	public void setTimezone(Context context, String timezone) {
		if (context != null && timezone != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ll_timezone", timezone).apply();
		}

	}

	/**
	 * Holder class: INSTANCE is created when i() first touches it, and class initialization
	 * guarantees it is created once.
	 */
	private static class SingletonHolder {
		private static final LLPrefs INSTANCE = new LLPrefs();
	}
}
