/*
 * Collects diagnostic key/value attributes for the user: location names and coordinates, the last
 * search, in-app purchase messages, Google Play services status, device identity, push token and
 * failure-log sizes. It also pushes user attributes through the annotated notify methods. Location
 * and search input arrives through autoLocation, autoLocationRaw and search and is kept in static
 * fields. fillUpBreadCrumbs later reads those fields to rebuild userMeta. autoLocation derives the
 * city, state, continent and host names before sending the geo attributes, so
 * updateUserLocationAttrs always reads values that are already current.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.info.InfoPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.device.DeviceIdentifierHelper;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import com.elsanix.library.R;

public final class HelpshiftBreadCrumbsHelper {
	private static final String TAG = HelpshiftBreadCrumbsHelper.class.getSimpleName();

	/**
	 * Last attribute map built by fillUpBreadCrumbs. It is replaced whole on each successful run
	 * and stays as it was if the build throws before the final assignment.
	 */
	private static HashMap userMeta;

	private static Location location;
	private static android.location.Location locationRaw;
	/**
	 * Derived by extractLocationDetails from the current location. They start empty and keep their
	 * last values when a location of another area type arrives.
	 */
	private static String CITY_NAME = "";
	private static String STATE_NAME = "";
	private static String CONTINENT_NAME = "";
	private static String LOCATION_HREF = "";

	/**
	 * Last search terms stored by search(); fillUpBreadCrumbs joins them into the breadcrumb.
	 */
	private static String cat;
	private static String subcat;
	private static String keyphrase;

	private static boolean uberProxyEnabled;

	/**
	 * Returns null when the info plugin is not registered with the agents client.
	 */
	private static String getClientId(){
		InfoPluginInterface infoPlugin = (InfoPluginInterface) LLAgentsClient.getInstance().pickPlugin(InfoPlugin.class);
		if(infoPlugin != null){
			return infoPlugin.getClientId();
		}else{
			return null;
		}
	}

	/**
	 * Returns null if the settings plugin is missing or it has no cached request.
	 */
	private static String getPushToken(){
		SettingsRestPluginInterface settings = (SettingsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
		SettingsRequest request = null;
		if(settings != null){
			request = settings.cache();
		}

		if(request != null){
			return request.getDevicePushToken();
		}else{
			return null;
		}
	}

	/**
	 * Order matters: the field is set first, then the names are derived from it, and only then are
	 * the geo attributes sent, since updateUserLocationAttrs reads the derived fields.
	 */
	public static void autoLocation(Location location){
		HelpshiftBreadCrumbsHelper.location = location;
		extractLocationDetails();
		updateUserLocationAttrs();
	}

	/**
	 * Only stores the fix; the next fillUpBreadCrumbs reads its coordinates as "lat,lng".
	 */
	public static void autoLocationRaw(android.location.Location locationRaw){
		HelpshiftBreadCrumbsHelper.locationRaw = locationRaw;
	}

	private static void extractLocationDetails(){
		if(HelpshiftBreadCrumbsHelper.location != null){
			Location loc = HelpshiftBreadCrumbsHelper.location;
			// Only LOCATION and SUBAREA areas update the names; any other area type leaves all
			// four fields unchanged.
			switch(loc.getAreaType()){
				case LOCATION:
				case SUBAREA:
					CITY_NAME = HelpshiftBreadCrumbsHelper.location.getName();
					String locationUrl = HelpshiftBreadCrumbsHelper.location.getUrl();
					String locationLink = HelpshiftBreadCrumbsHelper.location.getLink();

					// The URL wins when present; the link is only the fallback source for the
					// host.
					if(TextUtils.isEmpty(locationUrl)){
						LOCATION_HREF = new Link(locationLink).getHost();
					}else{
						LOCATION_HREF = new Link(locationUrl).getHost();
					}

					//need to step up the geo tree
					loc = HelpshiftBreadCrumbsHelper.location;

					// Stops at the first STATE ancestor, at a node without a positive parent id,
					// or when a parent lookup returns null. For example, a subarea under a city
					// under a state stops on the state; if there is no state, the top node reached
					// supplies the names.
					while(loc != null && loc.getAreaType() != Location.AreaType.STATE
							&& loc.getParentId() > 0){
						loc = ContentProvidersHelper.locations().queryLocation(loc.getParentId());
					}

					// A failed parent lookup leaves loc null, so both names become empty strings.
					STATE_NAME = loc != null ? loc.getName() : "";
					CONTINENT_NAME = loc != null ? loc.getExtName() : "";
					break;
			}
		}
	}

	/**
	 * Failures in the body still reach the finally block, so clbk runs whether or not userMeta was
	 * rebuilt; a null clbk is skipped.
	 */
	@ABackground
	@ASkipExceptions
	public static void fillUpBreadCrumbs(Runnable clbk) {
		try {
			// LinkedHashMap keeps keys in insertion order, so the attributes come out in the order
			// they are put below.
			HashMap<String, String> map = new LinkedHashMap<>();

			String uid = getClientId();

			String agent_name = "";
			Location agent_location = location;
			if (agent_location != null) {
				agent_name = agent_location.getName();
				LocationGeocodingInfo geo = agent_location
						.getGeocodingInfo();
				// coordinates are read but not reported
				if (!TextUtils.isEmpty(agent_name) && geo != null) {
					geo.getLat();
					geo.getLng();
				}
			}

			String location_coord = "";
			if(locationRaw != null){
				location_coord = "" + locationRaw.getLatitude() + "," + locationRaw.getLongitude();
			}

			String location_breadcrumb = "";
			// Example: cat "A", subcat "B" and keyphrase "k" give "A > B / k". With only subcat
			// "B" the result is "B". With only keyphrase "k" it is " / k", because the slash is
			// added without checking what came before.
			if(!TextUtils.isEmpty(cat)){
				location_breadcrumb = cat;
			}

			if(!TextUtils.isEmpty(subcat)){
				if(!TextUtils.isEmpty(location_breadcrumb)){
					location_breadcrumb = location_breadcrumb + " > ";
				}
				location_breadcrumb = location_breadcrumb + subcat;
			}

			if(!TextUtils.isEmpty(keyphrase)){
				location_breadcrumb = location_breadcrumb + " / " + keyphrase;
			}

			map.put("notifications_v2", "" + Prefs.i().p().notificationsV2().get());
			map.put("loc.coord",	location_coord);
			map.put("loc.services", LocationHelper.getLocationEnabledServices());
			map.put("loc.city", CITY_NAME);
			map.put("forced_content_source", HidewayZoneHelper.getForcedContentSourceStr());
			map.put("content_source", HidewayZoneHelper.getContentSourceStr());
			map.put("loc.state", STATE_NAME);
			// uid may be null, and the map then stores a null value.
			map.put("user.id", uid);
			map.put("inapp.setup", Prefs.i().p().iabSetupMessage().get());
			map.put("inapp.query", Prefs.i().p().queryInventoryMessage().get());
			map.put("inapp.purchase", Prefs.i().p().iabPurchaseMessage().get());
			map.put("inapp.status",	InAppPurchaseManager.purchaseStatus() + "");

			// Any exception from the availability check is recorded as "exception" instead of
			// aborting the whole build.
			try{
				//report Google Play services availability
				int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(CraigslistApplication_.getInstance());
				// Result codes other than the five listed map to "unknown".
				String status = "unknown";
				if(resultCode == ConnectionResult.SUCCESS){
					status = "success";
				}else if(resultCode == ConnectionResult.SERVICE_MISSING){
					status = "service_missing";
				}else if(resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED){
					status = "service_version_update_required";
				}else if(resultCode == ConnectionResult.SERVICE_DISABLED){
					status = "service_disabled";
				}else if(resultCode == ConnectionResult.SERVICE_INVALID){
					status = "service_invalid";
				}
				map.put("google_api_status", status);
			}catch(Exception e){
				map.put("google_api_status", "exception");
			}

			DeviceIdentifierHelper helper = DeviceIdentifierHelper.getInstance().retrieveInfo(CraigslistApplication_.getInstance());
			// The device keys are left out entirely when the helper returns null.
			if(helper != null){
				map.put("device_id", "" + helper.getDeviceId());
				map.put("device_id_type", "" + helper.getDeviceIdType());
			}

			// String concatenation turns a missing token into the text "null".
			map.put("push_token", "" + getPushToken());

			File userIdFailuresFile = FileManager.getInstance().getTempFile("get_user_id_failures.txt");
			File searchFailuresFile = FileManager.getInstance().getTempFile("search_failures.txt");
			File searchFailuresSpecFile = FileManager.getInstance().getTempFile("search_failures_spec.txt");
			File npeFailuresFile = FileManager.getInstance().getTempFile("npe_failures.txt");

			// Each size is the file length in bytes as decimal text, or "0" when the temp file is
			// null or absent; for example, a 120-byte file gives "120".
			map.put("get.user.id.failed.sz",	userIdFailuresFile != null && userIdFailuresFile.exists() ? new StringBuilder().append(userIdFailuresFile.length()).toString() : "0");
			map.put("search.failed.sz", 		searchFailuresFile != null && searchFailuresFile.exists() ? new StringBuilder().append(searchFailuresFile.length()).toString() : "0");
			map.put("search.failed.spec.sz",	searchFailuresSpecFile != null && searchFailuresSpecFile.exists() ? new StringBuilder().append(searchFailuresSpecFile.length()).toString() : "0");
			map.put("npe.failed.sz",			npeFailuresFile != null && npeFailuresFile.exists() ? new StringBuilder().append(npeFailuresFile.length()).toString() : "0");

			userMeta = map;
		}finally{
			if(clbk != null){
				clbk.run();
			}
		}
	}

	/**
	 * Stores the terms for the next breadcrumb build and sends the category pair as user
	 * attributes; null values are accepted because HashMap allows them.
	 */
	public static void search(String category, String subcategory, String keyPhrase){
		cat = category;
		subcat = subcategory;
		keyphrase = keyPhrase;

		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("last_cat", 	category);
		attrs.put("last_subcat", subcategory);
		updateUserAttrs(attrs);
	}

	public static void uberProxyDisabled(){
		uberProxyEnabled = false;
	}

	public static void uberProxyEnabled(){
		uberProxyEnabled = true;
	}

	// handled by the notifications aspect
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private static void updateUserAttr(String attr, String value){
	}

	// handled by the notifications aspect
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private static void updateUserAttrs(Map<String, String> attrs){
	}

	private static void updateUserLocationAttrs(){
		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("geo_continent", 	CONTINENT_NAME);
		attrs.put("geo_state", 		STATE_NAME);
		attrs.put("geo_city", 		CITY_NAME);
		attrs.put("geo_href",		LOCATION_HREF);

		// The count arrives through the callback's getState and is sent on its own as
		// locations_count, apart from the geo batch sent below.
		ContentProvidersHelper.flocations().count(new StateRunnable<Integer>(){
			@Override
			public void run(){
				updateUserAttr("locations_count", "" + getState());
			}
		});

		updateUserAttrs(attrs);
	}
}
