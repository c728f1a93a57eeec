/*
 * Opens the contact dialog of a session's ad twice, clicks its first item and then its second, and
 * checks the started intents: a dial intent, then an SMS intent to the same number.
 */
package com.elsanix.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elsanix.library.fragment.material.AdSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactOwnerDialogTest {

    @Test
    public void theContactDialogCallsOrTextsThePostersNumber() throws Exception {
        try (AdSession ad = new AdSession()) {
            // the road bike's poster gives a phone and no preferred way: a call item, a text item, then the mail's
            ListView ways = ad.contactOwner();
            assertEquals(4, ways.getCount());
            // Clicks through a view freshly made by the adapter for position 0, with the position
            // also passed as the id.
            ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
            Intent call = shadowOf(ad.session.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            // The number goes into the URI as shown, parentheses, space and dash kept.
            assertEquals("tel:(415) 555-0101", call.getData().toString());

            ways = ad.contactOwner();
            ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
            // getNextStartedActivity takes the intent off the queue, so this one is the intent
            // started by the second click.
            Intent text = shadowOf(ad.session.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, text.getAction());
            assertEquals("smsto:(415) 555-0101", text.getData().toString());
        }
    }
}
