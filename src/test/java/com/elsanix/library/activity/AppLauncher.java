package com.elsanix.library.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.BrowseSession;

import android.webkit.RoboCookieManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app's screens as the system would: each intent is resolved through the package manager (the
 * manifest), and each screen that a screen starts is created from the intent it started. Between steps the main
 * looper runs what the app's background threads hand back to it.
 */
public final class AppLauncher {
    private static final long TIMEOUT = 30_000;

    private final Application app = RuntimeEnvironment.getApplication();

    public AppLauncher() {
        createProviders();
        touchMode();
    }

    /**
     * The phone is in touch mode, as after the launcher's tap: a screen that it opens gives no view the first focus
     * (the app targets API 29), so the search fields wait for a tap. Robolectric's windows start out of it.
     */
    public static void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Creates the app's content providers, as the system does before the app's first screen. Robolectric would create
     * each on its first query, on whatever thread makes it and under its own lock, which deadlocks with the app's
     * receivers' lock that a notifying main thread holds while it queries a provider. Every test that opens the main
     * screen calls this first. The libraries' providers start process-wide singletons, which a test run's earlier
     * applications already started.
     */
    public static void createProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                if (!provider.name.startsWith("com.elsanix.")) {
                    continue;
                }
                ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority.split(";")[0]);
                if (client != null) {
                    client.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A device's cookie manager takes calls from many threads (each page read syncs the cookies into it, and searches
     * in several areas or saved searches' works read pages side by side); the host's keeps its cookies in a plain list.
     */
    public static void deviceCookieManager() {
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new RoboCookieManager() {
            @Override public synchronized void setCookie(String url, String value) { super.setCookie(url, value); }
            @Override public synchronized void removeAllCookie() { super.removeAllCookie(); }
            @Override public synchronized String getCookie(String url) { return super.getCookie(url); }
        });
    }

    /** Taps the drawer's row of the item on the main screen and returns the activity it started. */
    public static Intent selectDrawerItem(int itemId) throws InterruptedException {
        createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        BrowseSession.tapDrawerItem(activity, itemId);
        Intent started = null;
        // The receivers and the side panel wait on other threads (a delay, a background task, a front activity),
        // then start on the main one.
        for (long end = System.currentTimeMillis() + 20000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /** The manifest's MAIN/LAUNCHER intent. */
    public Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    public Activity start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no screen of the manifest takes " + intent);
        }
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen that the app starts, created from its intent. */
    public Activity next() {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return start(started);
            }
            pause();
        }
        throw new AssertionError("the app started no next screen");
    }

    /** The next screen that the app starts, past the terms of a first start (accepted on their toolbar). */
    public FragmentActivity nextPastTerms() {
        Activity next = next();
        if (!(next instanceof TermsOfUseActivity_)) {
            return (FragmentActivity) next;
        }
        BrowseSession.tapToolbarItem(next, R.id.action_accept_terms_of_use);
        return (FragmentActivity) next();
    }

    /** The page that the activity shows in the container, once it has its view. */
    public <T extends Fragment> T page(FragmentActivity activity, int container, Class<T> type) {
        long end = System.currentTimeMillis() + TIMEOUT;
        Fragment fragment = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            fragment = activity.getSupportFragmentManager().findFragmentById(container);
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            pause();
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown; the page is " + fragment);
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
