/*
 * Signs purchase JSON with freshly generated RSA keys, lists the purchases in the test
 * BillingClient, and asks an IabHelper built with one public key for its inventory and for a
 * purchase flow. There are three rounds: a correctly signed purchase is owned and bought; a
 * purchase whose JSON was changed after signing and one signed under another key are neither owned
 * nor bought; and the application's shipped key accepts nothing signed under a test key. After the
 * test the store's list is emptied.
 */
package com.velvetro.aspects.classes.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.elsanix.library.CraigslistApplication;
import com.velvetro.aspects.annotations.services.InAppConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

/**
 * A purchase is owned only when the store's signature over its JSON verifies with the public key the helper was
 * given: in the inventory query and in the purchase flow, which reports a failure for one that doesn't.
 */
@RunWith(RobolectricTestRunner.class)
public class IabHelperTest {

    @Test
    public void onlyAPurchaseSignedUnderTheGivenKeyIsOwned() throws Exception {
        // This pair plays the store: its private key signs the purchases and its public key goes
        // to the helper.
        KeyPair store = keyPair();
        String json = "{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"t1\"}";
        com.android.billingclient.api.Purchase signed = new com.android.billingclient.api.Purchase(json, sign(json, store));
        // Each listForTest call replaces the whole list, and a call with no purchases empties it.
        BillingClient.listForTest(BillingClient.SkuType.INAPP, signed);

        // The helper receives the X.509 encoding of the public key, base64 without line breaks.
        IabHelper helper = helper(Base64.encodeToString(store.getPublic().getEncoded(), Base64.NO_WRAP));
        assertTrue(query(helper).hasPurchase("remove_ads"));
        List<Object> answer = buy(helper);
        // Passing answer.toString as the message shows the result's text if the check fails.
        assertTrue(answer.toString(), ((IabResult) answer.get(0)).isSuccess());
        assertEquals("remove_ads", ((Purchase) answer.get(1)).getSku());

        // signed as cancelled (state 1), then altered to purchased; and one signed under another key
        String cancelled = "{\"productId\":\"remove_ads_lifetime\",\"purchaseState\":1,\"purchaseToken\":\"t2\"}";
        String other = "{\"productId\":\"remove_ads_year\",\"purchaseState\":0,\"purchaseToken\":\"t3\"}";
        // The first JSON is changed from state 1 to state 0 after it was signed, so its signature
        // no longer matches the text it comes with.
        BillingClient.listForTest(BillingClient.SkuType.INAPP,
                new com.android.billingclient.api.Purchase(cancelled.replace("\"purchaseState\":1", "\"purchaseState\":0"), sign(cancelled, store)),
                new com.android.billingclient.api.Purchase(other, sign(other, keyPair())));

        Inventory inventory = query(helper);
        assertFalse(inventory.hasPurchase("remove_ads_lifetime"));
        assertFalse(inventory.hasPurchase("remove_ads_year"));
        answer = buy(helper);
        assertTrue(answer.toString(), ((IabResult) answer.get(0)).isFailure());
        // A size of one means the flow reported only its result and no purchases.
        assertEquals(1, answer.size());

        // the key the application ships (its configuration names the resource) verifies nothing signed under another
        BillingClient.listForTest(BillingClient.SkuType.INAPP, signed);
        // The application's InAppConfiguration names a string resource id, and getString reads the
        // key text from it.
        int shipped = CraigslistApplication.class.getAnnotation(InAppConfiguration.class).base64EncodedPublicKey();
        assertFalse(query(helper(RuntimeEnvironment.getApplication().getString(shipped))).hasPurchase("remove_ads"));
    }

    @After
    public void storeListsNothing() {
        BillingClient.listForTest(BillingClient.SkuType.INAPP);
    }

    private static IabHelper helper(String base64PublicKey) {
        IabHelper helper = new IabHelper(RuntimeEnvironment.getApplication(), base64PublicKey);
        // The setup listener is null; query and buy read their lists right after the call returns,
        // so they count on the callbacks having run by then.
        helper.startSetup(null);
        return helper;
    }

    private static Inventory query(IabHelper helper) throws Exception {
        List<Inventory> owned = new ArrayList<>();
        helper.queryInventoryAsync((result, inventory) -> owned.add(inventory));
        // If the callback has not run by the time the call returns, get(0) throws
        // IndexOutOfBoundsException and the test fails.
        return owned.get(0);
    }

    /** The purchase flow's answer: its result, then the purchases it reports bought. */
    private static List<Object> buy(IabHelper helper) throws Exception {
        List<Object> answer = new ArrayList<>();
        // The answer starts with the result, followed by each purchase the flow reports, so a
        // failure with no purchases has size one.
        helper.launchPurchaseFlow(null, "remove_ads", null, 1, (result, purchases) -> {
            answer.add(result);
            answer.addAll(purchases);
        });
        return answer;
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * Signs the UTF-8 bytes with SHA1withRSA and encodes them as base64 without line breaks, the
     * same form as the JSON's signature in the listed purchases.
     */
    private static String sign(String data, KeyPair keys) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
