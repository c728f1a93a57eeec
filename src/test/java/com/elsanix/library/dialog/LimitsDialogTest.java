package com.elsanix.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.MainScreenForAds;
import com.elsanix.library.manager.extra.InAppStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * "Remove ads": the limits dialog's buy buttons start the store's purchase flows, and the
 * stand-in store leaves the purchase unpaid, so the ads stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CraigslistApplication_.class)
public class LimitsDialogTest {

    private ActivityController<MaterialMainActivity_> main;

    @After
    public void closeMain() throws InterruptedException {
        MainScreenForAds.remoteFlag("menu_settings_faq_enable", null);
        MainScreenForAds.close(main);
    }

    /** Where the view shows in its window; it must show, with a size. */
    private static Rect bounds(View view) {
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " shows with a size",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Opens the dialog through the drawer's "Remove ads" row, checks that the given offer's
     * labels and action show, the labels beside the action, not under it, presses the action, and
     * returns what the store answered about it.
     */
    private static String buy(MaterialMainActivity_ activity, int offer) throws InterruptedException {
        BrowseSession.tapDrawerItem(activity, R.id.nav_get_rid_of_ads);
        MainScreenForAds.idle();
        LimitsDialog dialog = (LimitsDialog) activity.getSupportFragmentManager().findFragmentByTag("limits_dialog");
        View row = dialog.getDialog().findViewById(offer);
        View button = row.findViewById(R.id.button_action);
        assertFalse(Rect.intersects(bounds(row.findViewById(R.id.label_period)), bounds(button)));
        assertFalse(Rect.intersects(bounds(row.findViewById(R.id.label_price)), bounds(button)));
        button.performClick();
        MainScreenForAds.idle();
        String answer = null;
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if (intent.getAction().endsWith(".ON_IAB_PURCHASE_FINISHED_RESULT")) {
                answer = intent.getStringExtra("message");
            }
        }
        return answer;
    }

    @Test
    public void theLifetimePurchaseIsAskedForAndStaysUnpaid() throws Exception {
        // The remote switch that shows the help's FAQ shows "Remove ads" too.
        MainScreenForAds.remoteFlag("menu_settings_faq_enable", true);
        main = MainScreenForAds.open();
        MaterialMainActivity_ activity = main.get();

        String answer = buy(activity, R.id.subscription_lifetime);

        assertTrue(answer, answer.contains("Purchase failed") && answer.contains("remove_ads_lifetime"));
        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbanner_holder).getVisibility());
    }

    @Test
    public void theYearlySubscriptionIsAskedForAndStaysUnpaid() throws Exception {
        MainScreenForAds.remoteFlag("menu_settings_faq_enable", true);
        main = MainScreenForAds.open();
        MaterialMainActivity_ activity = main.get();

        String answer = buy(activity, R.id.subscription_year);

        assertTrue(answer, answer.contains("Purchase failed") && answer.contains("remove_ads_year"));
        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
    }
}
