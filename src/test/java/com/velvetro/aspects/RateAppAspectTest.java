/*
 * Opens the main activity, shows the rate prompt through RateAppAspect and taps its rate button.
 * It then polls the main looper for up to twenty seconds until an activity is started, and checks
 * that the intent targets the market details URI for the app's package and that "dontshowagain"
 * was saved.
 */
package com.velvetro.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.velvetro.aspects.classes.RateUsDialog;
import com.velvetro.aspects.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rate prompt's "Rate" stops the prompts and asks RateThisApp (the app's rate receiver) for
 * the rating, which opens the app's page in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppAspectTest {

    @Test
    public void rateOpensTheStorePage() throws InterruptedException {
        AppLauncher.createProviders();
        Activity activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        RateAppAspect.aspectOf().showRateDialog(activity, prefs.edit());
        // Idling commits the dialog fragment's transaction, without which findFragmentByTag would
        // not find it.
        shadowOf(Looper.getMainLooper()).idle();
        RateUsDialog dialog = (RateUsDialog) activity.getFragmentManager().findFragmentByTag("RateUsDialog");
        // This R is the aspects module's own, not the application's.
        dialog.getDialog().findViewById(R.id.rateus_button).performClick();

        Intent intent = null;
        // Each pass sleeps 50 ms of real time, drains the main looper and checks for a started
        // activity; if none arrives within 20 seconds, intent stays null and the assertion below
        // throws.
        for (long end = System.currentTimeMillis() + 20000; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        // The flag is read from the same "apprater" preferences that the editor handed to the
        // prompt writes to.
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }
}
