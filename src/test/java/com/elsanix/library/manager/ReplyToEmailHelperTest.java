/*
 * Checks ReplyToEmailHelper.reply on a plain activity that nothing answers as a mail app: no
 * activity is started, the message resource given to reply shows as the latest toast, and the
 * failure callback runs.
 */
package com.elsanix.library.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elsanix.library.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReplyToEmailHelperTest {

    @Test
    public void withoutAMailAppTheUserIsToldAndTheFailureRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean failed = new AtomicBoolean();

        // The message resource id given here is the text that the toast must show, and the last
        // argument only sets the flag that the final assertion reads.
        ReplyToEmailHelper.reply(activity, "a@example.com", "Bike", "Still for sale?", "link", R.string.fragment_ad_no_email_apps_message, () -> failed.set(true));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.fragment_ad_no_email_apps_message), ShadowToast.getTextOfLatestToast());
        assertTrue(failed.get());
    }
}
