/*
 * Checks that asking the ad page to open its ad's link in the in-app browser loads that link in
 * the browser's web view. A local site server, shared by the class and started once before its
 * test, answers the app's requests through the proxy the test configures. The test fetches an ad,
 * shows its page, asks that page for the browser, then reads the web view's last loaded URL.
 */
package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.net.ApiClient_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.elsanix.library.common.Prefs;

import site.SiteServer;

/** The ad page's "view original" opens the ad's own page in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class MaterialInAppBrowserFragmentTest {
    /** The site as the app names it; the proxy setting takes it to the stand-in. */
    private static final String SITE = "http://127.0.0.1";
    private static SiteServer site;

    @BeforeClass
    public static void startSite() throws Exception {
        // Port 0 lets the server pick a free port, which the test reads back with site.port().
        site = SiteServer.start(0);
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    /**
     * Polls up to 1500 times, 20 ms apart, idling the main looper each time so pending fragment
     * transactions run. It returns once a fragment of the given type sits in the frame with a
     * view. Otherwise it fails, naming what is shown and any started screen.
     */
    private static Fragment shown(MaterialMainActivity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment;
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown but "
                + activity.getSupportFragmentManager().findFragmentById(R.id.activity_frame) + ", started " + shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theInAppBrowserOpensAnAdsLink() throws Exception {
        // The proxy preferences are written before the providers and the activity are created.
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
        AppLauncher.createProviders();
        MaterialMainActivity activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        Ad ad = ApiClient_.getInstance_(activity).requestAd(SITE + "/sfbay/bia/1001.html", "bia");
        activity.showAdPage(ad, FromPageType.FROM_OUTSIDE_OF_APP);
        ((MaterialAdFragment) shown(activity, MaterialAdFragment.class)).showBrowserForAd(ad);

        Fragment browser = shown(activity, MaterialInAppBrowserFragment.class);
        WebView webView = browser.getView().findViewById(R.id.webview);
        // The loaded URL must equal the very address the ad was requested from.
        assertEquals(SITE + "/sfbay/bia/1001.html", shadowOf(webView).getLastLoadedUrl());
    }
}
