package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elsanix.library.R;

import com.velvetro.utils.common.managers.ResourcesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sharing the app (the receiver the drawer's share item notifies) offers a text with the app's
 * link, built in the background and shared from the front activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RateThisAppTest.App.class)
public class ShareReceiverTest {

    /** What the application's start gives the app's resource helpers. */
    @Before
    public void setUp() {
        ResourcesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sharesTheAppLink() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new ShareReceiver().shareThisApp(this);

        Intent chooser = null;
        for (long end = System.currentTimeMillis() + 5000; chooser == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + activity.getString(R.string.app_share_app_link)));
    }
}
