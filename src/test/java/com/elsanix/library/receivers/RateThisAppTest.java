/*
 * Picking the drawer's rate item must yield a view intent for the market details link of one fixed
 * package id.
 */
package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's "rate this app" opens the app's page in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class RateThisAppTest {


    @Test
    public void rateOpensTheStorePage() throws InterruptedException {
        Intent intent = AppLauncher.selectDrawerItem(R.id.nav_rate_app);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id is a literal, not the running package's name, so it needs editing by hand if the
        // id changes.
        assertEquals("market://details?id=com.brisatia.googleplay.craig.freever", intent.getDataString());
    }
}
