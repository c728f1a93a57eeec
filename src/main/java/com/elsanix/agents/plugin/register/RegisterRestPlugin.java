/*
 * Registers the device with the agents API and stores the returned client ID on the plugin.
 * register builds a RegisterRequest from the device ID and type, bundle ID, push token, test flag,
 * night pause and default time zone. It sets an Authorization header computed from that request
 * and POSTs it through the client's RestTemplate. Both public methods are synchronized on the
 * plugin, so a clear and a registration never interleave.
 */
package com.elsanix.agents.plugin.register;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.register.model.RegisterRequest;
import com.elsanix.agents.plugin.register.model.RegisterResponse;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.TimeZone;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class RegisterRestPlugin extends BaseRestPlugin {

    private static final String TAG = "RegisterRestPlugin";

    private static final String URL_ARG_DEBUG_HOST = "stage.agents";
    private static final String URL_ARG_RELEASE_HOST = "agents";
    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_VERSION = "v1";

    /**
     * Null without a client; the placeholders are filled from the map given to exchange.
     */
    private String getUrlTemplate() {
        LLIAgentsClient client = getLLAgentsClient();
        if (client == null) {
            return null;
        }
        return client.getUrlRoot() + "/{contextRoot}/{version}/";
    }

    private String getUrlTemplateRegister() {
        return getUrlTemplate() + "register/";
    }

    /**
     * Sets the ID to an empty string rather than null.
     */
    public synchronized void clearClientId() {
        setClientId("");
    }

    /**
     * The client must be set, since it is dereferenced at once. Returns null without a request
     * when the device ID is empty or there is no RestTemplate. Otherwise it returns the parsed
     * response, even one that is not valid.
     */
    public synchronized RegisterResponse register(String devicePushToken) {
        LLIAgentsClient client = getLLAgentsClient();

        Application application = client.getApplication();
        String deviceId = DeviceInfoHelper.getInstance().getDeviceId(application);
        String deviceIdType = DeviceInfoHelper.getInstance().getDeviceIdType(application);

        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }

        if (client.isDebugMode()) {
            Log.d(TAG, "Registering { device_id: '" + deviceId + "', device_id_type: '" + deviceIdType + "' }");
        }

        // The default zone ID, such as "Europe/Berlin", is sent as-is.
        String timeZoneId = TimeZone.getDefault().getID();

        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setBundleId(client.getBundleId());
        if (!TextUtils.isEmpty(deviceId)) {
            registerRequest.setDeviceId(deviceId);
        } else {
            Logger.d("DEV_ID_A_TYPE", "deviceId is empty in RegisterRestPlugin");
        }
        // A missing type is logged and left unset instead of aborting.
        if (!TextUtils.isEmpty(deviceIdType)) {
            registerRequest.setDeviceIdType(deviceIdType);
        } else {
            Logger.d("DEV_ID_A_TYPE", "deviceIdType is empty in RegisterRestPlugin");
        }
        registerRequest.setDevicePushToken(devicePushToken);
        registerRequest.setDebug(client.isTestMode());
        registerRequest.setNightPause(true);
        registerRequest.setTimezone(timeZoneId);

        HttpHeaders requestHeaders = new HttpHeaders();
        // The header is computed from the JSON of the finished request, so every field must be set
        // before this line; a later change would not be reflected in it.
        requestHeaders.set("Authorization", client.getAuthorizationHeader(asJson(registerRequest)));

        HttpEntity<RegisterRequest> requestEntity = new HttpEntity<>(registerRequest, requestHeaders);

        HashMap<String, String> urlVariables = new HashMap<>();
        // Host only matters if the client's URL root contains a {host} placeholder.
        urlVariables.put("host", client.isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        urlVariables.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        urlVariables.put("version", URL_ARG_VERSION);


        try {
            RestTemplate template = client.getRestTemplate();

            ResponseEntity<RegisterResponse> responseEntity = null;
            if (template != null) {
                responseEntity = template.exchange(
                        getUrlTemplateRegister(),
                        HttpMethod.POST,
                        requestEntity,
                        RegisterResponse.class,
                        urlVariables
                );
            }

            RegisterResponse response = null;
            if (responseEntity != null) {
                response = responseEntity.getBody();
            }
            // The ID is stored only when the response's own isValid check passes; otherwise the
            // stored ID stays as it was.
            if (response != null && response.isValid()) {
                String clientId = response.getClientId();

                if (client.isDebugMode()) {
                    Log.d(TAG, "Client Id: " + clientId);
                }

                setClientId(clientId);
            }
            return response;
        } catch (RestClientException e) {
            if (client.isDebugMode()) {
                Log.e(TAG, null, e); // Log error
            }
            // Unlike the geo plugin, network errors reach the caller after optional debug logging.
            throw e;
        }
    }
}
