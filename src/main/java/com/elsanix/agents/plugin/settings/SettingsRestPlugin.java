/*
 * Keeps a device's settings in sync with a server through HTTP PUT requests. Two JSON copies are
 * kept in preferences: an intermediate one holding the pending state and a cached one holding what
 * the server last accepted with a 2xx status. settings(...) merges the new values into the
 * intermediate copy, saves it, and sends only when the result differs from the cache. heartbeat()
 * and timezone(...) send timezone-only requests straight to send(). Every public entry point
 * except cache() is synchronized on the plugin, so their read-merge-write steps on preferences do
 * not interleave.
 */
package com.elsanix.agents.plugin.settings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.model.Location;
import com.elsanix.agents.plugin.settings.model.SettingsRequest;
import com.elsanix.agents.plugin.settings.model.SettingsResponse;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class SettingsRestPlugin extends BaseRestPlugin implements SettingsRestPluginInterface {

    private final static String URL_ARG_CONTEXT_ROOT = "api";
    /**
     * The "host" URL variable is chosen by the client's test mode, this one in test mode and the
     * release host otherwise.
     */
    private final static String URL_ARG_DEBUG_HOST = "stage.agents";
    private final static String URL_ARG_RELEASE_HOST = "agents";
    private final static String URL_ARG_VERSION = "v1";
    private final static String TAG = "SettingsRestPlugin";


    /**
     * Returns null when no client is set. Otherwise the {contextRoot} and {version} placeholders
     * are filled by RestTemplate from the variables map built in send().
     */
    private String getUrlTemplate() {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) {
            return null;
        }
        return client.getUrlRoot() + "/{contextRoot}/{version}/";
    }

    private String getUrlTemplateSettings() {
        return getUrlTemplate() + "settings/";
    }

    /**
     * Returns settings which supposed to be sent to server side.
     */
    private SettingsRequest intermediateSettingsRequest() {
        // Builds the starting point for settings(SettingsRequest), which then overlays new values
        // on it.
        Application appContext = getLLAgentsClient().getApplication();

        SettingsRequest request = SettingsRequest.fromData(LLPrefs.i().readIntermediateSettings(appContext));
        if (request == null) {
            // Defaults apply when nothing stored can be parsed: the device_model attribute, night
            // pause on, and the current default timezone.
            request = new Builder()
                    .attr("device_model", Build.MODEL)
                    .nightPause(Boolean.TRUE)
                    .timezone(TimeZone.getDefault().getID())
                    .create();
        } else {
            // A stored request always has its timezone replaced with the current default, so a
            // zone change since the last save is picked up.
            request.setTimezone(TimeZone.getDefault().getID());
        }

        return request;
    }


    /**
     * Returns null when there is no request, no client id, or a RestClientException. Otherwise it
     * returns a response that carries the HTTP status, even when the body is empty.
     */
    private SettingsResponse send(SettingsRequest req) {
        if (req == null) {
            return null;
        }

        if (TextUtils.isEmpty(req.getClientId())) {
            return null;
        }

        // The JSON is produced once and used twice: to compute the Authorization header and as the
        // value cached when no earlier cache parses.
        String json = asJson(req);

        Context appContext = getLLAgentsClient().getApplication();
        // The broadcast goes out before the network call, so it fires for every request that has a
        // client id, whatever the outcome.
        Intent intent = new Intent(appContext.getPackageName() + ".ACTION_SETTINGS_CHANGED");
        appContext.sendBroadcast(intent);

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.set("Authorization", getLLAgentsClient().getAuthorizationHeader(json));
        final HttpEntity<SettingsRequest> httpEntity = new HttpEntity<>(req, httpHeaders);
        final HashMap<String, String> urlVariables = new HashMap<>();
        // RestTemplate ignores extra map entries, so "host" takes effect only if the client's URL
        // root contains a {host} placeholder.
        urlVariables.put("host", getLLAgentsClient().isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        urlVariables.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        urlVariables.put("version", URL_ARG_VERSION);

        ResponseEntity<SettingsResponse> responseEntity;
        try {
            RestTemplate template = getLLAgentsClient().getRestTemplate();
            // When there is no template, responseEntity stays null. The caller then receives an
            // empty response with status 0, which isValid() rejects.
            responseEntity = template != null
                    ? template.exchange(getUrlTemplateSettings(), HttpMethod.PUT, httpEntity, SettingsResponse.class, urlVariables)
                    : null;
        } catch (RestClientException e) {
            if (getLLAgentsClient().isDebugMode()) {
                Log.e(TAG, null, e);
            }
            // Network failures land here, as do HTTP error statuses when the template's error
            // handler throws them. The stack trace is logged only in debug mode.
            return null;
        }

        // An empty body, such as one from a 204 reply, still yields a response object so that the
        // status code can be recorded on it.
        SettingsResponse response = (responseEntity != null) ? responseEntity.getBody() : null;
        if (response == null) {
            response = new SettingsResponse();
        }
        if (responseEntity != null) {
            HttpStatus status = responseEntity.getStatusCode();
            if (status != null) {
                response.setStatusCode(status.value());
            }
        }
        // 2xx only: 200 / 100 = 2 is valid, while 304 / 100 = 3 is not.
        if (response.isValid()) {
            // merge the cached settings with the request settings.
            SettingsRequest latestRequest = cache();
            // Overlaying req on the cached copy keeps fields that req leaves empty. A
            // timezone-only heartbeat, for example, updates only the cached timezone.
            String customerExternalJson = latestRequest != null ? asJson(latestRequest.merge(req)) : json;

            // cache latest settings.
            LLPrefs.i().saveCachedSettings(appContext, customerExternalJson);

            // save last successfull hear beat time
            LLPrefs.i().setLastHeartbeatTime(appContext, System.currentTimeMillis());
            // save last successfull sent timezone
            LLPrefs.i().setTimezone(appContext, req.getTimezone());
        }

        return response;
    }


    // -----------------------------------------------------------------------------------------------------------------
    // START SettingsRestPluginInterface
    // -----------------------------------------------------------------------------------------------------------------


    @Override
    public SettingsRequest cache() {
        Application appContext = getLLAgentsClient().getApplication();
        return SettingsRequest.fromData(LLPrefs.i().readCachedSettings(appContext));
    }

    @Override
    public synchronized SettingsResponse heartbeat() {
        // Bypasses the intermediate copy and the equality check, so each call sends a request as
        // long as a client id exists.
        SettingsRequest data = new Builder().timezone(TimeZone.getDefault().getID()).create();
        data.setClientId(getClientId());
        return send(data);
    }


    @Override
    public synchronized SettingsResponse settings() {
        Application appContext = getLLAgentsClient().getApplication();
        String deviceId = DeviceInfoHelper.getInstance().getDeviceId(appContext);
        String deviceIdType = DeviceInfoHelper.getInstance().getDeviceIdType(appContext);
        // Both values are required. Otherwise no request is made, and the returned empty response
        // has status 0 and is not valid.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(deviceIdType)) {
            SettingsRequest request = new Builder()
                    .deviceId(deviceId)
                    .deviceIdType(deviceIdType)
                    .create();
            // The nested synchronized call is fine because Java monitors are reentrant.
            return settings(request);
        } else {
            Logger.d("DEV_ID_A_TYPE", "deviceId: " + deviceId + ", deviceIdType: " + deviceIdType);
            return new SettingsResponse();
        }
    }


    @Override
    public synchronized SettingsResponse timezone(String timezone) {
        // Like heartbeat(), but with the caller's timezone. A 2xx reply stores it as the last sent
        // timezone.
        SettingsRequest data = new Builder().timezone(timezone).create();
        data.setClientId(getClientId());
        return send(data);
    }


    @Override
    public synchronized SettingsResponse settings(SettingsRequest newSettings) {
        Application appContext = getLLAgentsClient().getApplication();

        // New settings override only their non-empty fields, so values missing from newSettings
        // keep their intermediate values.
        SettingsRequest request = intermediateSettingsRequest();
        if (newSettings != null) {
            request = request.merge(newSettings);
        }
        if (request == null) {
            return null;
        }

        // The client id is set after merging because equals() ignores it, so it never causes a
        // resend on its own.
        request.setClientId(getClientId());
        // Saved before the comparison and the send, so a failed send leaves the cache unchanged.
        // The next call then sees a difference and sends again.
        LLPrefs.i().saveIntermediateSettings(appContext, asJson(request));

        // check that settings has been changed:
        SettingsRequest cachedRequest = cache();
        // Returns null when nothing changed. Callers cannot tell this apart from a send that
        // threw.
        if (!request.equals(cachedRequest)) {
            return send(request);
        }
        return null;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // END SettingsRestPluginInterface
    // -----------------------------------------------------------------------------------------------------------------


    /**
     * Builds SettingsRequest.
     */
    public final static class Builder {
        /**
         * One request is mutated in place, and create() returns that same instance each time it is
         * called.
         */
        private SettingsRequest request;
        private List<Location> locations;

        public Builder() {
            request = new SettingsRequest();
        }


        private List<Location> getLocations() {
            return locations;
        }

        private SettingsRequest getRequest() {
            return request;
        }


        public Builder attr(String key, String value) {
            getRequest().addAttribute(key, value);
            return this;
        }

        /**
         * The locations are copied into an array, and setLocations sorts them by location name.
         */
        public SettingsRequest create() {
            if (getLocations() != null) {
                getRequest().setLocations(getLocations().toArray(new Location[getLocations().size()]));
            }
            return getRequest();
        }

        public Builder deviceId(String value) {
            getRequest().setDeviceId(value);
            return this;
        }

        public Builder deviceIdType(String value) {
            getRequest().setDeviceIdType(value);
            return this;
        }

        /**
         * The list is created even for an invalid location, so create() then sets an empty,
         * non-null array that replaces locations on merge. Duplicates are skipped using
         * Location.equals.
         */
        public Builder location(String value, String domain) {
            Location location = new Location();
            location.setLocation(value);
            location.setSubLocation(domain);
            if (locations == null) {
                locations = new ArrayList<>();
            }
            if (location.isValid()) {
                if (!locations.contains(location)) {
                    locations.add(location);
                }
            }
            return this;
        }

        /**
         * The Boolean is unboxed into the primitive setter of SettingsRequest.
         */
        public Builder nightPause(Boolean enable) {
            getRequest().setNightPause(enable);
            return this;
        }

        public Builder timezone(String timezone) {
            getRequest().setTimezone(timezone);
            return this;
        }

        public Builder token(String value) {
            getRequest().setDevicePushToken(value);
            return this;
        }


        /**
         * Overload for non-String values. Both overloads store into the same attributes map, and a
         * repeated key replaces the earlier value.
         */
        public Builder attr(String key, Object value) {
            getRequest().addAttribute(key, value);
            return this;
        }
    }

}
