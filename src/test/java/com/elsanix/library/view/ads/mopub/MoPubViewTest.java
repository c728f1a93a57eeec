package com.elsanix.library.view.ads.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.MainScreenForAds;
import com.elsanix.library.manager.extra.InAppStatus;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * In the free build, unpaid, the main screen keeps its place for the banner, although no ad comes
 * from outside; a remove-ads purchase that the store lists without a signature that the app's key
 * verifies leaves the place and the drawer's "Remove ads" where they are. After each of the banner's loads or
 * failures the main screen asks the Amazon ads' stand-in for a bid, whose requests a test-side shadow counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CraigslistApplication_.class, instrumentedPackages = "com.amazon.device.ads",
        shadows = MoPubViewTest.ShadowDTBAdRequest.class)
public class MoPubViewTest {

    @Implements(DTBAdRequest.class)
    public static class ShadowDTBAdRequest {
        static final AtomicInteger requests = new AtomicInteger();

        @RealObject
        private DTBAdRequest request;

        @Implementation
        protected void loadAd(DTBAdCallback callback) {
            requests.incrementAndGet();
            Shadow.directlyOn(request, DTBAdRequest.class, "loadAd", ClassParameter.from(DTBAdCallback.class, callback));
        }
    }

    private ActivityController<MaterialMainActivity_> main;

    @After
    public void closeMain() throws InterruptedException {
        BillingClient.listForTest(BillingClient.SkuType.INAPP);
        MainScreenForAds.remoteFlag("menu_settings_faq_enable", null);
        MainScreenForAds.close(main);
    }

    @Test
    public void theUnpaidMainScreenShowsTheBannerPlace() throws Exception {
        main = MainScreenForAds.open();
        MaterialMainActivity_ activity = main.get();

        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbanner_holder).getVisibility());
        MoPubView banner = activity.findViewById(R.id.adsbanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // the application's regular ad unit, which the placeholder id leaves without an ad
        assertEquals("placeholder-all-regular", banner.getAdUnitId());
    }

    @Test
    public void aRemoveAdsPurchaseWithoutAValidSignatureKeepsTheBannerPlaceAndGetRidOfAds() throws Exception {
        MainScreenForAds.remoteFlag("menu_settings_faq_enable", true);
        String json = "{\"packageName\":\"" + RuntimeEnvironment.getApplication().getPackageName()
                + "\",\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"token-remove_ads\"}";
        BillingClient.listForTest(BillingClient.SkuType.INAPP, new Purchase(json, signedUnderAnotherKey(json)));

        main = MainScreenForAds.open();
        MaterialMainActivity_ activity = main.get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbanner_holder).getVisibility());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_get_rid_of_ads).isVisible());
    }

    /**
     * MoPub's banner requests fail here; after each failure the screen asks for an Amazon bid, which the stand-in
     * answers with none. That answer ends the screen's request, so the next failure asks again.
     */
    @Test
    public void eachBannerFailureAsksForAnAmazonBid() throws Exception {
        main = MainScreenForAds.open();
        int asked = ShadowDTBAdRequest.requests.get();

        // the banner asks MoPub again each time its refresh comes round, the clock running on
        BrowseSession.await("two more bids asked for", 30_000, (Callable<Boolean>) () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return ShadowDTBAdRequest.requests.get() >= asked + 2;
        });
    }

    /** A signature of the JSON as the store makes one (RSA with SHA1, base64), but under a key that is not the app's. */
    private static String signedUnderAnotherKey(String json) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(generator.generateKeyPair().getPrivate());
        signature.update(json.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
