package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Remote Config, which no package registry serves: only the members the app
 * calls. No server is asked. fetchAndActivate() reads the values from a local settings source, the
 * SharedPreferences file {@link #SETTINGS_NAME} of the running application, and activates them. A
 * key that the source does not hold has no value here (see {@link FirebaseRemoteConfigValue}), so
 * the caller's own default applies.
 */
public class FirebaseRemoteConfig {

    public static final String SETTINGS_NAME = "firebase_remote_config";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> activated = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Completes with true when the activated values changed. Within the minimum fetch interval of
     * the last fetch, the source is not read again.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis >= 0 && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000) {
            return Tasks.forResult(false);
        }
        Context context = currentApplication();
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No application to read remote config from"));
        }
        Map<String, String> fetched = new HashMap<>();
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE).getAll().entrySet()) {
            fetched.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        lastFetchMillis = now;
        boolean changed = !fetched.equals(activated);
        activated.keySet().retainAll(fetched.keySet());
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(key, activated.get(key));
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
