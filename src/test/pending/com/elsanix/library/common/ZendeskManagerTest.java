package com.elsanix.library.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.requestlist.RequestListActivity;

/**
 * The drawer's FAQ and contact-us items fill the device's support fields and open the support
 * screens (the Zendesk stand-in's help center and request list).
 */
@RunWith(RobolectricTestRunner.class)
public class ZendeskManagerTest {

    private static Intent open(PageType page) throws InterruptedException {
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        activity.drawerItemSelected(activity, page, Boolean.FALSE);
        Intent started = null;
        // The side panel waits for a front activity on its own thread, then opens on the main one.
        for (long end = System.currentTimeMillis() + 5000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void faqOpensTheHelpCenter() throws InterruptedException {
        assertEquals(HelpCenterActivity.class.getName(), open(PageType.faqs).getComponent().getClassName());
    }

    @Test
    public void contactUsOpensMyRequests() throws InterruptedException {
        assertEquals(RequestListActivity.class.getName(), open(PageType.contactUs).getComponent().getClassName());
    }
}
