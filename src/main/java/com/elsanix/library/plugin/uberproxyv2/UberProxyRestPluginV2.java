/*
 * Tracks whether network requests should go through an authenticating HTTP proxy, and supplies its
 * host, port and credentials. enableProxy and disableProxy set a flag under the instance lock, and
 * log only when the reported mode changes. isUberProxyMode also returns true while the
 * charlesEnabled preference is set, so disableProxy cannot turn the reported mode off while that
 * preference is on. The methods that need the agents client return null or false when there is
 * none.
 */
package com.elsanix.library.plugin.uberproxyv2;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.library.common.HelpshiftBreadCrumbsHelper;
import com.elsanix.library.common.NotificationsLogger;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.utils.common.helpers.Logger;

import java.net.PasswordAuthentication;
import java.net.URL;

public class UberProxyRestPluginV2 extends BaseRestPlugin implements UberProxyRestPluginV2Interface {
    private static final String TAG = "UberProxyRestPluginV2";
    private static final int PROXY_PORT = 13129;

    private boolean proxyEnabled;

    @Override
    public PasswordAuthentication buildPasswordAuthentication(URL requestUrl) {
        LLIAgentsClient agentsClient = getLLAgentsClient();
        // Without an agents client no credentials are built, and the caller gets null instead of a
        // PasswordAuthentication.
        if (agentsClient == null) return null;

        // The user name is always the client id. A null URL gives an empty password, so
        // toCharArray never runs on null for that case.
        String authorizationPassword = requestUrl != null ? agentsClient.getAuthorizationPassword(requestUrl.toString()) : "";
        return new PasswordAuthentication(getClientId(), authorizationPassword.toCharArray());
    }

    /**
     * Disables proxy.
     */
    @Override
    public synchronized void disableProxy() {
        if (isUberProxyMode()) {
            NotificationsLogger.INSTANCE.log("Disable UberProxy mode");
            Logger.d("CraigslistProxySelector", "Disable UberProxy mode");
            HelpshiftBreadCrumbsHelper.uberProxyDisabled();
        } else {
            Logger.d("NotificationsLogger", "Already disabled UberProxy mode");
        }

        // The flag is cleared even when the mode was already off, so repeated calls are harmless.
        proxyEnabled = false;
    }

    @Override
    public synchronized void enableProxy(String from) {
        if (!isUberProxyMode()) {
            NotificationsLogger.INSTANCE.log("Enable UberProxy mode: " + from);
            Logger.d("CraigslistProxySelector", "Enable UberProxy mode: " + from);
            HelpshiftBreadCrumbsHelper.uberProxyEnabled();
        } else {
            Logger.d("NotificationsLogger", "Already enabled UberProxy mode: " + from);
        }

        proxyEnabled = true;
    }

    @Override
    public String getProxyHost() {
        LLIAgentsClient agentsClient = getLLAgentsClient();
        if (agentsClient == null) return null;

        // Test mode picks the staging host; otherwise the production host is used.
        return agentsClient.isTestMode()
                ? "stage.uberproxy.appmaker.example" : "uberproxy.appmaker.example";
    }

    /**
     * Returns status of proxying mode.
     * <p>
     * If debug proxy settings is enabled - ignore uberproxy settings.
     *
     * @return true if uberproxy enabled, false otherwise.
     */
    @Override
    public synchronized boolean isUberProxyMode() {
        if (getLLAgentsClient() == null) return false;

        // Either source turns the mode on; with both the preference and the flag false, the result
        // is false.
        return Prefs.i().p().charlesEnabled().get() || proxyEnabled;
    }

    @Override
    public int getProxyPort() {
        return PROXY_PORT;
    }
}
