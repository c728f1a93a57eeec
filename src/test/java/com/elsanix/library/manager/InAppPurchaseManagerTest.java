package com.elsanix.library.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.android.billingclient.api.BillingClient;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.provider.Contract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the store says is owned decides whether the free build shows ads. The stand-in store owns
 * nothing unless the test itself says it sold a product.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseManagerTest {

    private ActivityController<MaterialMainActivity_> main;

    private MaterialMainActivity_ reopenMain() throws InterruptedException {
        closeMain();
        main = MainScreenForAds.open();
        return main.get();
    }

    private void closeMain() throws InterruptedException {
        if (main != null) {
            MainScreenForAds.close(main);
            main = null;
        }
    }

    @After
    public void storeOwnsNothing() throws InterruptedException {
        MainScreenForAds.storeOwnsNothing();
        Prefs.i().p().notPurchased().remove();
        closeMain();
    }

    @Test
    public void anOwnedRemoveAdsPurchaseOpensTheOwnersDrawerItem() throws Exception {
        BillingClient.ownForTest(BillingClient.SkuType.INAPP, "remove_ads_lifetime");

        MaterialMainActivity_ activity = reopenMain();

        assertEquals(InAppStatus.PURCHASED, InAppPurchaseManager.purchaseStatus());
        assertTrue(drawerItems(activity).contains(R.string.id_drawer_featured_items));
    }

    private static List<Integer> drawerItems(MaterialMainActivity_ activity) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(Contract.DrawerItem.contentUri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(Integer.parseInt(cursor.getString(0)));
            }
        }
        return ids;
    }

    @Test
    public void eachRemoveAdsProductCountsAndNothingElseDoes() throws Exception {
        BillingClient.ownForTest(BillingClient.SkuType.INAPP, "remove_ads");
        reopenMain();
        assertEquals(InAppStatus.PURCHASED, InAppPurchaseManager.purchaseStatus());

        BillingClient.ownForTest(BillingClient.SkuType.INAPP);
        BillingClient.ownForTest(BillingClient.SkuType.SUBS, "remove_ads_year");
        reopenMain();
        assertEquals(InAppStatus.PURCHASED, InAppPurchaseManager.purchaseStatus());

        // The Amazon store's subscription is not sold by this store: owning it here removes nothing.
        BillingClient.ownForTest(BillingClient.SkuType.SUBS, "remove_ads_subscription");
        reopenMain();
        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
        assertFalse(drawerItems(main.get()).contains(R.string.id_drawer_featured_items));
    }

    @Test
    public void theNotPurchasedSwitchKeepsTheAdsOfAnOwner() throws Exception {
        BillingClient.ownForTest(BillingClient.SkuType.SUBS, "remove_ads_year");
        Prefs.i().p().notPurchased().put(true);

        reopenMain();

        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
    }
}
