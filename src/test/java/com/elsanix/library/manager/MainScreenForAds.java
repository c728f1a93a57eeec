package com.elsanix.library.manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the main screen for the ads tests and closes it as the user leaving it would.
 */
public final class MainScreenForAds {

    private MainScreenForAds() {
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static ActivityController<MaterialMainActivity_> start() throws InterruptedException {
        AppLauncher.createProviders();
        ActivityController<MaterialMainActivity_> main = Robolectric.buildActivity(MaterialMainActivity_.class).setup();
        idle();
        return main;
    }

    /**
     * Opens the main screen as after a restart, once the store has answered. The billing aspect keeps the store's
     * last answer for the process and asks again only when a screen starts after a main screen has closed (which
     * lets go of the billing helper); a main screen reads the answer as it is created, before it starts. So a main
     * screen is opened and closed twice first: after the second, the store has been asked since the first closed.
     */
    public static ActivityController<MaterialMainActivity_> open() throws InterruptedException {
        close(start());
        close(start());
        return start();
    }

    public static void close(ActivityController<MaterialMainActivity_> main) throws InterruptedException {
        main.pause().stop().destroy();
        idle();
    }

    /** Sets a remote flag in the remote configuration's settings source and activates it. */
    public static void remoteFlag(String key, Boolean value) {
        android.content.SharedPreferences.Editor source = RuntimeEnvironment.getApplication()
                .getSharedPreferences(FirebaseRemoteConfig.SETTINGS_NAME, Context.MODE_PRIVATE).edit();
        (value == null ? source.remove(key) : source.putBoolean(key, value)).commit();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        config.fetchAndActivate();
    }
}
