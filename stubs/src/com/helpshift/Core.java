package com.helpshift;

import android.app.Application;

import com.helpshift.exceptions.InstallException;

import java.util.Map;

/**
 * Stand-in for the Helpshift SDK 7 (not served; the served 4.9.1 lacks the members the app calls):
 * the members HelpshiftAspect calls. Install keeps what it is given and talks to no server.
 */
public final class Core {

    private static Object apiProvider;
    private static Map<String, Object> installConfig;

    private Core() {
    }

    public static void init(Object provider) {
        apiProvider = provider;
    }

    public static void install(Application application, String apiKey, String domainName, String appId,
            Map<String, Object> config) throws InstallException {
        if (apiProvider == null) {
            throw new InstallException("Core.init must be called before install");
        }
        if (application == null || apiKey == null || domainName == null || appId == null) {
            throw new InstallException("install needs an application, an api key, a domain and an app id");
        }
        installConfig = config;
    }

    public static boolean isInstalled() {
        return installConfig != null;
    }
}
