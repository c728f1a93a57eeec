package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.velvetro.app.VelvetroApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * RateThisApp was never woven: the build's AspectJ step gives its AFieldAccessor field the front
 * activity that the application's lifecycle callbacks record, and runs its AMainThread method on
 * the main thread after its delay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RateThisAppTest.App.class)
public class RateThisAppTest {

    /** The smallest application of the framework: the lifecycle hooks do nothing more. */
    public static class App extends VelvetroApplication {
        @Override public boolean isMultiDex() { return false; }
        @Override public void onActivityCreatedReceived(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStartedReceived(Activity activity) { }
        @Override public void onActivityResumedReceived(Activity activity) { }
        @Override public void onActivityPausedReceived(Activity activity) { }
        @Override public void onActivityStoppedReceived(Activity activity) { }
        @Override public void onActivitySaveInstanceStateReceived(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyedReceived(Activity activity) { }
    }

    @Test
    public void frontActivityIsTheResumedOneAndRatingOpensTheStoreAfterTheDelay() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateThisApp rateThisApp = new RateThisApp();

        assertSame(activity, rateThisApp.getFrontActivity());

        rateThisApp.rateThisApp(this);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        Intent intent = null;
        // The delay runs on the task scheduler's clock; the call then comes to the main looper.
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }
}
