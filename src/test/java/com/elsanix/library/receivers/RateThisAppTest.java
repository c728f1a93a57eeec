package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's "rate this app" opens the app's page in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class RateThisAppTest {

    /** Selects a drawer item on the main screen and returns the activity it started. */
    static Intent select(PageType page) throws InterruptedException {
        AppLauncher.createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        activity.drawerItemSelected(activity, page, Boolean.FALSE);
        Intent started = null;
        // The receivers wait on other threads (a delay, a background task), then start on the main one.
        for (long end = System.currentTimeMillis() + 20000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void rateOpensTheStorePage() throws InterruptedException {
        Intent intent = select(PageType.rateApp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brisatia.googleplay.craig.freever", intent.getDataString());
    }
}
