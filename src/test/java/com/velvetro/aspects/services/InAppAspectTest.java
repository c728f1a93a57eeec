package com.velvetro.aspects.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.elsanix.library.R;
import com.velvetro.aspects.annotations.services.InAppConfiguration;
import com.velvetro.aspects.classes.google.Inventory;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.runtime.reflect.Factory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.elsanix.library.CraigslistApplication_;

/**
 * The billing helper that InAppAspect sets up as activities start reads what the store says is owned: the
 * stand-in store answers unpaid, unless the test itself says a SKU was bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CraigslistApplication_.class)
public class InAppAspectTest {

    @InAppConfiguration(base64EncodedPublicKey = R.string.google_inapp_sku, mainActivity = "none")
    static class Configured {
    }

    private static Inventory setUpAsActivitiesStart() {
        ResourcesManager.getInstance(RuntimeEnvironment.getApplication());
        InAppAspect aspect = new InAppAspect();
        Factory factory = new Factory("InAppAspectTest.java", Configured.class);
        aspect.beforeInAppConfiguration(factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", Configured.class.getName()), 1));
        aspect.beforeActivityResumed();
        return InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect);
    }

    @After
    public void storeOwnsNothing() {
        BillingClient.ownForTest(BillingClient.SkuType.SUBS);
    }

    @Test
    public void theStoreAnswersUnpaid() {
        Inventory inventory = setUpAsActivitiesStart();
        assertNotNull("the inventory query is answered", inventory);
        assertFalse(inventory.hasPurchase("remove_ads_year"));
        assertFalse(inventory.hasPurchase("remove_ads_lifetime"));
    }

    @Test
    public void aSubscriptionThatTheTestBoughtIsOwned() {
        BillingClient.ownForTest(BillingClient.SkuType.SUBS, "remove_ads_year");
        Inventory inventory = setUpAsActivitiesStart();
        assertTrue(inventory.hasPurchase("remove_ads_year"));
        assertEquals(0, inventory.getPurchase("remove_ads_year").getPurchaseState());
        assertFalse(inventory.hasPurchase("remove_ads_lifetime"));
    }
}
