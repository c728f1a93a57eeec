/*
 * Sends analytics events as one line of plain text POSTed to a database-scoped endpoint. Each
 * record joins tags (event id, bundle id, app version, phone or tablet, device time zone) with
 * fields (caller values plus automatic ones such as client id, OS version, cohort year and day,
 * first launch time, install source, location and cl_content), encoded by createRequestBody as
 * measurement, tags and fields. When LLPrefs reports the first-launch flag, the cohort and
 * first-launch values are computed, stored and the flag cleared; every event reads them back.
 * Events are dropped without an error when no client id is stored.
 */
package com.elsanix.agents.plugin.analytics;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.agents.plugin.analytics.model.LLAnalyticsEntity;
import com.elsanix.agents.plugin.analytics.model.LLAnalyticsResponse;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class LLAnalyticsRestPlugin
        extends BaseRestPlugin
        implements LLAnalyticsRestPluginInterface {

    private static final String TAG = "LLAnalyticsRestPlugin";

    /**
     * Default value for the {host} placeholder; the two-argument constructor can replace it.
     */
    private static final String URL_ARG_RELEASE_HOST = "analytics";
    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_VERSION = "v1";
    /**
     * Database name used by the no-argument constructor for the {database} placeholder.
     */
    private static final String URL_ARG_DB_NAME = "craig";

    /**
     * Keys that tags() puts into the tag map; mapToString writes their values unquoted.
     */
    private static final String TAG_ID = "id";
    private static final String TAG_PACKAGE_NAME = "bundle_id";
    private static final String TAG_APP_VERSION = "app_ver";
    private static final String TAG_DEVICE_FAMILY = "device_family";

    private static final String TAG_DEVICE_TIME_ZONE = "device_timezone";

    /**
     * Keys of the automatic fields from autoFields; mapToString writes lat and long unquoted and
     * quotes all the others, including the integer cohort values.
     */
    private static final String FIELD_CLIENT_ID = "client_id";
    private static final String FIELD_INSTALL_SOURCE = "install_source";
    private static final String FIELD_LOCATION_TYPE = "location_type";
    private static final String FIELD_LOCATION_LAT = "lat";
    private static final String FIELD_LOCATION_LONG = "long";
    private static final String FIELD_CL_CONTENT = "cl_content";
    private static final String FIELD_COHORT_YEAR = "cohort_y";
    private static final String FIELD_COHORT_DAY_OF_YEAR = "cohort_dy";
    private static final String FIELD_FIRST_LAUNCH_TIME = "first_launch_time";
    private static final String FIELD_OS_VER = "os_ver";

    /**
     * Measurement name used whenever a caller gives none; the event name itself travels in the id
     * tag.
     */
    private static final String NAME_DEFAULT = "event";

    /**
     * Writes the first launch time with no zone suffix; the static block sets it to UTC.
     */
    private static final SimpleDateFormat UNIX_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Writes the device's current zone abbreviation for the device_timezone tag.
     */
    private static final SimpleDateFormat UNIX_TIME_ZONE_FORMAT = new SimpleDateFormat("zzz");
    private static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

    static {
        // Without this the first launch time would be written in the device's default zone.
        UNIX_TIME_FORMAT.setTimeZone(UTC_TIME_ZONE);
    }

    private String apiHost = URL_ARG_RELEASE_HOST;
    private String dbName;

    public LLAnalyticsRestPlugin() {
        this(URL_ARG_DB_NAME, null);
    }

    /**
     * A null apiHost keeps the default host; dbName is stored as given and becomes the {database}
     * URL variable.
     */
    public LLAnalyticsRestPlugin(@NonNull String dbName, @Nullable String apiHost) {
        if (apiHost != null) {
            this.apiHost = apiHost;
        }
        this.dbName = dbName;
    }

    private String getUrlTemplate() {
        final LLIAgentsClient client = getLLAgentsClient();
        // Example: host analytics with database craig expands to
        // https://analytics.<subdomain>.<domain>/api/v1/craig, unless a server is configured.
        return client != null ? (client.getUrlRoot() + "/{contextRoot}/{version}/{database}") : null;
    }

    /**
     * Copies the caller's fields first and then adds the automatic ones, so an automatic key such
     * as client_id or os_ver overrides a caller value with the same key. A null fields map just
     * yields the automatic fields.
     */
    private HashMap<String, Object> autoFields(final Context context, final HashMap<String, Object> fields) {
        HashMap<String, Object> autoFields = new HashMap<>();

        if (fields != null) {
            autoFields.putAll(fields);
        }
        autoFields.put(FIELD_CLIENT_ID, getClientId());
        autoFields.put(FIELD_OS_VER, Build.VERSION.RELEASE);


        // The current local year, day of year and UTC timestamp are stored once; clearing the flag
        // afterwards keeps later events from overwriting them.
        if (LLPrefs.i().firstLaunchFlag(context)) {

            Calendar cal = Calendar.getInstance();
            Date currentLocalTime = cal.getTime();

            Logger.d(TAG, "saveCohortYear, saveCohortDayOfYear, saveFirstLaunchTime, saveFirstLaunchTimeZone");
            LLPrefs.i().saveCohortYear(context, "" + cal.get(Calendar.YEAR));
            LLPrefs.i().saveCohortDayOfYear(context, "" + cal.get(Calendar.DAY_OF_YEAR));
            LLPrefs.i().saveFirstLaunchTime(context, UNIX_TIME_FORMAT.format(currentLocalTime));

            LLPrefs.i().clearFirstLaunchFlag(context);
        }
        // Integer.valueOf throws NumberFormatException on a null or non-numeric string, and that
        // exception leaves trackEvent before anything is sent.
        autoFields.put(FIELD_COHORT_YEAR, Integer.valueOf(LLPrefs.i().readCohortYear(context)));
        autoFields.put(FIELD_COHORT_DAY_OF_YEAR, Integer.valueOf(LLPrefs.i().readCohortDayOfYear(context)));
        autoFields.put(FIELD_FIRST_LAUNCH_TIME, LLPrefs.i().readFirstLaunchTime(context));
        Logger.d(TAG, FIELD_COHORT_YEAR + ": " + autoFields.get(FIELD_COHORT_YEAR));
        Logger.d(TAG, FIELD_COHORT_DAY_OF_YEAR + ": " + autoFields.get(FIELD_COHORT_DAY_OF_YEAR));
        Logger.d(TAG, FIELD_FIRST_LAUNCH_TIME + ": " + autoFields.get(FIELD_FIRST_LAUNCH_TIME));


        final LLIAgentsClient client = getLLAgentsClient();
        if (client != null) {
            final String installSource = client.getInstallSource();
            if (!TextUtils.isEmpty(installSource)) {
                autoFields.put(FIELD_INSTALL_SOURCE, installSource);
            }
            // Latitude and longitude are added as Double values; a location type is sent only with
            // a location and falls back to unknown when empty.
            Location location = client.getLocation();
            if (location != null) {
                autoFields.put(FIELD_LOCATION_LAT, location.getLatitude());
                autoFields.put(FIELD_LOCATION_LONG, location.getLongitude());

                String locationType = client.getLocationType();
                if (TextUtils.isEmpty(locationType)) {
                    locationType = "unknown";
                }
                autoFields.put(FIELD_LOCATION_TYPE, locationType);
            }
            // Sent only when the value is non-empty.
            String clContent = client.isCLContent();
            if (!TextUtils.isEmpty(clContent)) {
                autoFields.put(FIELD_CL_CONTENT, clContent);
            }
        }
        return autoFields;
    }

    /**
     * The id tag is the caller's event name; bundle id and device family come from the client, app
     * version from DeviceInfoHelper and the zone abbreviation from the current time. Needs a
     * registered client.
     */
    @Override
    public HashMap<String, Object> tags(@NonNull final String id) {
        final HashMap<String, Object> tags = new HashMap<>();
        final LLIAgentsClient client = getLLAgentsClient();
        tags.put(TAG_ID, id);
        tags.put(TAG_PACKAGE_NAME, client.getBundleId());
        tags.put(TAG_APP_VERSION, DeviceInfoHelper.getInstance().getAppVersionName());
        tags.put(TAG_DEVICE_FAMILY, ResourcesManager.getInstance(client.getApplication()).isTablet() ? "tablet" : "phone");
        final Calendar cal = Calendar.getInstance();
        final Date currentLocalTime = cal.getTime();
        // Locks the shared static formatter because SimpleDateFormat keeps mutable state and
        // tags() is not synchronized.
        synchronized (UNIX_TIME_ZONE_FORMAT) {
            tags.put(TAG_DEVICE_TIME_ZONE, UNIX_TIME_ZONE_FORMAT.format(currentLocalTime));
        }
        return tags;
    }

    /**
     * A null event is ignored; otherwise the event name becomes the id tag, entity values become
     * fields, and the record goes out under the default measurement name.
     */
    @Override
    public void trackEvent(@Nullable String event, @Nullable LLAnalyticsEntity entity) {
        if (event == null) {
            return;
        }

        HashMap<String, Object> tags = tags(event);

        HashMap<String, Object> fields = new HashMap<>();
        if (entity != null) {
            fields.putAll(entity.toMap());
        }

        trackEvent(NAME_DEFAULT, tags, fields);
    }

    /**
     * Sends one record synchronously on the calling thread, one send at a time per plugin
     * instance. autoFields runs before the client id check, so first-launch values are stored even
     * when the event is then dropped.
     */
    @Override
    public synchronized void trackEvent(@NonNull String event, @Nullable HashMap<String, Object> tags, @Nullable HashMap<String, Object> fields) {
        final LLIAgentsClient client = getLLAgentsClient();

        HashMap<String, Object> autoFields = autoFields(client.getApplication(), fields);

        final String clientId = getClientId();
        // Without a stored client id nothing is sent and no exception is raised; only debug mode
        // logs it.
        if (TextUtils.isEmpty(clientId)) {

            if (client.isDebugMode()) {
                Log.e(TAG, "App is not registered. No client id ");
            }
            return;
        }

        // Example: measurement event, tags {id=search}, fields {client_id=abc, lat=1.5} give the
        // body event,id=search client_id="abc",lat=1.5, with pairs in HashMap iteration order,
        // which is unspecified.
        String requestBody = createRequestBody(event, tags, autoFields);

        HttpHeaders headers = new HttpHeaders();
        // The body is plain text, not JSON, so both the accepted and the sent type are text/plain.
        headers.setAccept(Collections.singletonList(MediaType.TEXT_PLAIN));
        headers.setContentType(MediaType.TEXT_PLAIN);

        HttpEntity<?> json = new HttpEntity<>(requestBody, headers);
        HashMap<String, String> urlArgs = new HashMap<>();

        // host fills the {host} placeholder carried by getUrlRoot, and database comes from the
        // constructor.
        urlArgs.put("host", apiHost);
        urlArgs.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        urlArgs.put("version", URL_ARG_VERSION);
        urlArgs.put("database", dbName);

        ResponseEntity<LLAnalyticsResponse> result = null;

        if (client.isDebugMode()) {
            Log.d(TAG, "Prepare send: " + requestBody);
        }

        try {
            RestTemplate template = client.getRestTemplate();
            // A null RestTemplate skips the send; the response is never examined, only logged in
            // debug mode.
            result = template != null ? template.exchange(getUrlTemplate(), HttpMethod.POST, json, LLAnalyticsResponse.class, urlArgs) : null;

            if (client.isDebugMode()) {
                Log.d(TAG, "Server answer: " + result);
            }

        } catch (RestClientException e) {

            if (client.isDebugMode()) {
                Log.e(TAG, null, e);
            }
            // Unlike AcknowledgeRestPlugin.ack, transport errors reach the caller after the
            // optional log.
            throw e;
        }

    }

    /**
     * Sends under the default measurement name with only the caller's tags; no id or device tags
     * are added here.
     */
    @Override
    public void trackEvent(@Nullable HashMap<String, Object> tags, @Nullable HashMap<String, Object> fields) {
        trackEvent(NAME_DEFAULT, tags, fields);
    }

    /**
     * Encodes a map as comma-separated key=value pairs, writing keys as they are. A null map gives
     * an empty string, and a null value becomes the text null.
     */
    private String mapToString(@Nullable HashMap<String, Object> map) {

        String str = "";

        if (map != null) {

            StringBuilder sb = new StringBuilder();

            for (Map.Entry<String, Object> pair : map.entrySet()) {

                String key = pair.getKey();
                sb.append(key);

                sb.append('=');

                Object value = pair.getValue();
                // Listed keys get a bare value with commas, spaces and equals signs
                // backslash-escaped, so app_ver with 1.2 beta becomes app_ver=1.2\ beta; any other
                // value is quoted with backslashes and quotes escaped, so a note with say "hi"
                // becomes note="say \"hi\"".
                if ("id".equalsIgnoreCase(key)
                        || "bundle_id".equalsIgnoreCase(key)
                        || "app_ver".equalsIgnoreCase(key)
                        || "device_family".equalsIgnoreCase(key)
                        || "device_timezone".equalsIgnoreCase(key)
                        || "response_code".equalsIgnoreCase(key)
                        || "number_of_eBay_listings".equalsIgnoreCase(key)
                        || "is_local".equalsIgnoreCase(key)
                        || "http_status_code".equalsIgnoreCase(key)
                        || "lat".equalsIgnoreCase(key)
                        || "long".equalsIgnoreCase(key)
                ) {
                    sb.append(String.valueOf(value).replace(",", "\\,").replace(" ", "\\ ").replace("=", "\\="));
                } else {
                    sb.append("\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
                }
                sb.append(',');
            }

            // Drops the comma that the loop leaves after the last pair.
            str = sb.toString().trim();
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
        }

        return str;
    }

    /**
     * Joins the event name, a comma, the tags, a space and the fields; the event name is not
     * escaped, and null tags give event name, comma, space, then the fields.
     */
    private String createRequestBody(@NonNull String event, @Nullable HashMap<String, Object> tags, @Nullable HashMap<String, Object> fields) {
        StringBuilder result = new StringBuilder();

        result.append(event).append(",").append(mapToString(tags));

        result.append(" ").append(mapToString(fields));

        return result.toString();
    }
}
