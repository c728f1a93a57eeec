package com.elsanix.library.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;

import org.robolectric.Robolectric;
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

    public static ActivityController<MaterialMainActivity_> open() throws InterruptedException {
        AppLauncher.createProviders();
        ActivityController<MaterialMainActivity_> main = Robolectric.buildActivity(MaterialMainActivity_.class).setup();
        idle();
        return main;
    }

    public static void close(ActivityController<MaterialMainActivity_> main) throws InterruptedException {
        main.pause().stop().destroy();
        idle();
    }
}
