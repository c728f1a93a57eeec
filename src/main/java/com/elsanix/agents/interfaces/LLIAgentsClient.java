package com.elsanix.agents.interfaces;

import android.app.Application;
import android.location.Location;

import org.springframework.web.client.RestTemplate;

/**
 * Supplies the app context, HTTP template, host name parts and tracking data that the REST plugins
 * read at call time.
 */
public interface LLIAgentsClient {

    Application getApplication();

    String getAuthorizationPassword(String body);
    /**
     * Takes the serialized request body, so the header value can depend on what is sent.
     */
    String getAuthorizationHeader(String body);

    String getBundleId();

    String getDomain();
    String getSubdomain();

    /**
     * Start of every request URL: "https://{host}.<subdomain>.<domain>", or the server that the
     * configuration names (a stand-in on this machine).
     */
    String getUrlRoot();

    RestTemplate getRestTemplate();

    String getInstallSource();

    Location getLocation();

    String getLocationType();

    String isCLContent();

    boolean isDebugMode();
    boolean isTestMode();

}
