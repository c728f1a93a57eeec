/*
 * Fetches IP data from the agents API and, if that yields nothing, from a fixed public endpoint.
 * Any missing template, empty body or RestClientException on the first call sends control to
 * fallback. fallback tries once and may return null, so callers must handle a null result.
 */
package com.elsanix.agents.plugin.geoip;

import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.geoip.model.GeoIpResponse;

import java.util.HashMap;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class GeoIpRestPlugin extends BaseRestPlugin {

    private static final String TAG = "GeoIpRestPlugin";

    private static final String URL_ARG_DEBUG_HOST = "stage.agents";
    private static final String URL_ARG_RELEASE_HOST = "agents";
    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_VERSION = "v2";

    /**
     * Null without a client; otherwise the root followed by placeholders that RestTemplate fills
     * from the map passed to exchange.
     */
    private String getUrlTemplate() {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) {
            return null;
        }
        return client.getUrlRoot() + "/{contextRoot}/{version}/";
    }

    private String getUrlTemplateIp() {
        return getUrlTemplate() + "ip/";
    }

    /**
     * getLLAgentsClient() is dereferenced directly, so a client must be set before calling.
     */
    public GeoIpResponse geoData() {
        HashMap<String, String> urlVariables = new HashMap<>();
        // RestTemplate ignores map entries with no matching placeholder, so host only matters if
        // the client's URL root contains {host}.
        urlVariables.put("host", getLLAgentsClient().isTestMode() ?
                URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        urlVariables.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        urlVariables.put("version", URL_ARG_VERSION);

        try {
            RestTemplate template = getLLAgentsClient().getRestTemplate();

            ResponseEntity<GeoIpResponse> responseEntity = null;
            // With no RestTemplate the request is skipped and responseEntity stays null, which
            // leads to fallback below.
            if (template != null) {
                responseEntity = template.exchange(
                        getUrlTemplateIp(),
                        HttpMethod.GET,
                        null,
                        GeoIpResponse.class,
                        urlVariables
                );
            }

            GeoIpResponse response = null;
            if (responseEntity != null) {
                response = responseEntity.getBody();
            }
            if (response == null) {
                return fallback(); // secondary fallback call (no additional debug handling)
            }
            return response;
        } catch (RestClientException e) {
            if (getLLAgentsClient().isDebugMode()) {
                Log.e(TAG, null, e); // Log error
            }

            return fallback(); // secondary fallback call (no additional debug handling)
        }
    }

    /**
     * Single attempt with no URL variables and no further fallback: null when there is no
     * template, no body, or a RestClientException.
     */
    private GeoIpResponse fallback() {
        try {
            RestTemplate template = getLLAgentsClient().getRestTemplate();

            ResponseEntity<GeoIpResponse> responseEntity = null;
            if (template != null) {
                responseEntity = template.exchange(
                        "https://api.ipify.org/?format=json",
                        HttpMethod.GET,
                        null,
                        GeoIpResponse.class
                );
            }

            GeoIpResponse response = null;
            if (responseEntity != null) {
                response = responseEntity.getBody();
            }
            return response;
        } catch (RestClientException e) {
            if (getLLAgentsClient().isDebugMode()) {
                Log.e(TAG, null, e); // Log error
            }

            return null; // no additional fallback call
        }
    }
}
