/*
 * Checks that the drawer's FAQ and contact-us items open the Zendesk help center and request list
 * screens, and that their text includes the device's manufacturer and model. The FAQ test sets the
 * remote flag, builds the main activity, lets it settle, taps the drawer item and takes the next
 * launched screen from an AppLauncher. The contact-us test gets the intent for the drawer item and
 * builds the target screen from that intent itself.
 */
package com.elsanix.library.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.manager.MainScreenForAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.requestlist.RequestListActivity;

/**
 * The drawer's FAQ and contact-us items fill the device's support fields and open the support
 * screens (the Zendesk stand-in's help center and request list), which list what the app gave them.
 */
@RunWith(RobolectricTestRunner.class)
public class ZendeskManagerTest {


    /** The text of a support screen. */
    private static String text(Activity screen) {
        // Assumes the content view's first child is a ScrollView whose first child is a TextView;
        // any other layout throws here.
        ScrollView scroll = (ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void theRemoteFlagShowsTheFaqWhichOpensTheHelpCenterWithTheDeviceFields() throws InterruptedException {
        // The test ties the FAQ item to this flag, so it is set before the main activity is built.
        MainScreenForAds.remoteFlag("menu_settings_faq_enable", true);
        AppLauncher launcher = new AppLauncher();
        MaterialMainActivity_ main = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        MainScreenForAds.idle();
        BrowseSession.tapDrawerItem(main, R.id.nav_faqs);
        Activity help = launcher.next();
        assertEquals(HelpCenterActivity.class, help.getClass());
        // The expected text is the manufacturer and the model joined by one space.
        assertTrue(text(help).contains(Build.MANUFACTURER + " " + Build.MODEL));
    }

    @Test
    public void contactUsOpensMyRequestsWithTheDeviceFields() throws InterruptedException {
        Intent intent = AppLauncher.selectDrawerItem(R.id.nav_contact_us);
        // Only the class name is compared; the screen is then built from this same intent, so its
        // extras reach the request list.
        assertEquals(RequestListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(text(Robolectric.buildActivity(RequestListActivity.class, intent).setup().get())
                .contains(Build.MANUFACTURER + " " + Build.MODEL));
    }
}
