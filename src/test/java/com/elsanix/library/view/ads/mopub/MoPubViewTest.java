package com.elsanix.library.view.ads.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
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

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * In the free build, unpaid, the main screen keeps its place for the banner, although no ad comes
 * from outside; a remove-ads purchase that the store lists without a signature that the app's key
 * verifies leaves the place and the drawer's "Remove ads" where they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CraigslistApplication_.class)
public class MoPubViewTest {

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
