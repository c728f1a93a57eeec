package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elsanix.library.R;
import com.elsanix.library.fragment.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawer's "share this app" offers a text with the app's link, built in the background and
 * shared from the front activity (no short-link key is set, so the long link stays).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiverTest {

    @Test
    public void sharesTheAppLink() throws InterruptedException {
        Intent chooser = RateThisAppTest.select(PageType.shareApp);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = RuntimeEnvironment.getApplication().getString(R.string.app_share_app_link);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + link));
    }
}
