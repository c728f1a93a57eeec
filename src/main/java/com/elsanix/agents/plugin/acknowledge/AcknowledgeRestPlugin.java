/*
 * Reports to the server, with a PUT to the ack endpoint, that a notification from a campaign
 * reached this client. ack builds an AcknowedgeRequest with the stored client id, derives the
 * Authorization header from the request's JSON through the client, and expands the URL template
 * with host, context root and version. A RestClientException turns into a null return; otherwise
 * the answer carries the HTTP status, which callers test with isValid.
 */
package com.elsanix.agents.plugin.acknowledge;

import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.acknowledge.model.AcknowedgeRequest;
import com.elsanix.agents.plugin.acknowledge.model.AcknowedgeResponse;

import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class AcknowledgeRestPlugin extends BaseRestPlugin implements AcknowledgeRestPluginInterface {

    private static final String TAG = "AcknowledgeRestPlugin";

    /**
     * Host labels for the {host} placeholder; test mode selects the stage label.
     */
    private static final String URL_ARG_RELEASE_HOST = "agents";
    private static final String URL_ARG_DEBUG_HOST = "stage.agents";
    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_VERSION = "v1";

    private String getUrlTemplate() {
        final LLIAgentsClient client = getLLAgentsClient();
        // With host agents this expands to https://agents.<subdomain>.<domain>/api/v1/ unless a
        // server is configured.
        return client != null ? (client.getUrlRoot() + "/{contextRoot}/{version}/") : null;
    }

    /**
     * Once the variables are filled the path ends in /api/v1/ack/.
     */
    private String getUrlTemplateAck() {
        return getUrlTemplate() + "ack/";
    }

    /**
     * synchronized, so concurrent acks on one plugin instance run one at a time.
     */
    @Override
    public synchronized AcknowedgeResponse ack(String campaignId, String notificationId) {
        final LLIAgentsClient client = getLLAgentsClient();

        AcknowedgeRequest request = new AcknowedgeRequest();
        request.setClientId(getClientId());
        request.setCampaignId(campaignId);
        request.setNotificationId(notificationId);

        HttpHeaders headers = new HttpHeaders();
        // The header is computed from the request's JSON, so every request field has to be set
        // before this line.
        headers.set("Authorization", client.getAuthorizationHeader(asJson(request)));

        HttpEntity<?> json = new HttpEntity<>(request, headers);
        HashMap<String, String> urlArgs = new HashMap<>();

        // isTestMode picks the host; isDebugMode only controls logging.
        urlArgs.put("host", client.isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        urlArgs.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        urlArgs.put("version", URL_ARG_VERSION);

        ResponseEntity<AcknowedgeResponse> result = null;

        try {
            RestTemplate template = client.getRestTemplate();

            // A null RestTemplate skips the call and leaves result null, which ends in a fresh
            // response with status 0, and 0 / 100 is 0, so isValid is false.
            result = template != null ? template.exchange(getUrlTemplateAck(), HttpMethod.PUT, json, AcknowedgeResponse.class, urlArgs) : null;
        } catch (RestClientException e) {
            if (client.isDebugMode()) {
                Log.e(TAG, null, e);
            }

            // Callers must handle both a null return and a response with a non-2xx status.
            return null;
        }

        // An empty body still yields a response object so the status can be reported, for example
        // 204 gives statusCode 204, and 204 / 100 is 2, so isValid is true.
        AcknowedgeResponse answer = result != null ? result.getBody() : null;
        if (answer == null) {
            answer = new AcknowedgeResponse();
        }
        HttpStatus status = result != null ? result.getStatusCode() : null;
        if (status != null) {
            answer.setStatusCode(status.value());
        }
        return answer;
    }
}
