/*
 * Makes one blocking ad request for a zone: fetch waits for the SDK config, gathers device, app,
 * consent and session values into a parameter map, posts it to the configured ad URL through an
 * HttpRequestTask, and turns the JSON reply into a request id and the ordered list of custom-event
 * ads. Every failure leaves as a TaskException: SDK_DISABLED, the failed task result, NO_FILL or
 * INVALID_AD_CONTENT.
 */
package com.valvonex.sdk;

import android.content.Context;
import android.location.Location;

import com.valvonex.sdk.ad.AdFormat;
import com.valvonex.sdk.consent.CcpaFacade;
import com.valvonex.sdk.consent.GdprFacade;
import com.valvonex.sdk.customevent.CustomEventAd;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.ConfigStore;
import com.valvonex.sdk.support.DeviceInfo;
import com.valvonex.sdk.support.LocationHelper;
import com.valvonex.sdk.support.UserEngagementManager;
import com.valvonex.sdk.task.HttpRequestTask;
import com.valvonex.sdk.task.TaskException;
import com.valvonex.sdk.task.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the ad server which ads may fill a zone: the answer is a request id and the ad list that
 * the mediation tasks try in order. Blocks, so it runs off the main thread.
 */
class AdRequest {
    /**
     * Read by the banner, which passes both to the mediation task.
     */
    final String requestId;
    final List<CustomEventAd> ads;

    private AdRequest(String requestId, List<CustomEventAd> ads) {
        this.requestId = requestId;
        this.ads = ads;
    }

    static AdRequest fetch(Context context, int zoneId, AdFormat format, String requestToken) throws TaskException {
        // An ad request waits for the SDK's config, which may disable the SDK.
        ConfigStore.waitForConfig(AppConfig.getInitTimeout());
        if (AppConfig.isSdkDisabled()) {
            throw new TaskException(Reason.SDK_DISABLED, "SDK disabled.  Will not request ads");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("zoneid", zoneId);
        params.put("format", format.getValue());
        params.put("request_token", requestToken);
        params.put("session_id", AppConfig.getSessionId());
        params.put("ua", AppConfig.getUserAgent());
        params.put("model", DeviceInfo.getModel());
        params.put("make", DeviceInfo.getMake());
        params.put("os", DeviceInfo.getOs());
        params.put("osv", DeviceInfo.getOsVersion());
        // Do-not-track goes as 1 or 0 rather than a boolean.
        params.put("dnt", DeviceInfo.isDoNotTrack() ? 1 : 0);
        params.put("app_identifier", DeviceInfo.getAppIdentifier());
        params.put("app_version", DeviceInfo.getAppVersion());
        params.put("gdpr", GdprFacade.getGdprApplies(context));
        params.put("gdpr_consent_string", GdprFacade.getTcString(context));
        params.put("ccpa_privacy_string", CcpaFacade.getConsentString(context));
        if (AppConfig.isUserEngagementEnabled()) {
            // Sent only when the config enables user engagement tracking.
            params.put("engagement_time", UserEngagementManager.getInstance().getEngagementSeconds());
        }
        // Location is only sent when the user did not opt out of ad tracking.
        Location location = LocationHelper.getLocation();
        if (location != null && !DeviceInfo.isDoNotTrack()) {
            params.put("lat", location.getLatitude());
            params.put("lon", location.getLongitude());
        }

        HttpRequestTask task = new HttpRequestTask(AppConfig.getAdUrl(), HttpRequestTask.HttpMethod.POST, null, params);
        task.run();
        TaskResult<String> result = task.waitForResult();
        // Destroyed right after its result is taken and before the result is checked, so the task
        // is released whether or not the request succeeded.
        task.destroy();
        if (!result.isOk()) {
            // The failed result itself goes into the exception.
            throw new TaskException(result);
        }
        try {
            JSONObject json = new JSONObject(result.getValue());
            List<CustomEventAd> ads = CustomEventAd.listFrom(json.optJSONArray("ads"));
            if (ads.isEmpty()) {
                // Thrown inside the try but not a JSONException, so an empty ads list surfaces as
                // NO_FILL rather than INVALID_AD_CONTENT.
                throw new TaskException(Reason.NO_FILL, "The ad server returned no ads");
            }
            return new AdRequest(json.optString("request_id"), ads);
        } catch (JSONException e) {
            // Malformed JSON, including a reply that is not an object, ends as INVALID_AD_CONTENT.
            throw new TaskException(Reason.INVALID_AD_CONTENT, "Cannot parse the ad response: " + e);
        }
    }
}
