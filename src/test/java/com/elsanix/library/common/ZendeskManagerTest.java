package com.elsanix.library.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.fragment.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zendesk.configurations.ConfigurationActivity;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.requestlist.RequestListActivity;

/**
 * The drawer's FAQ and contact-us items fill the device's support fields and open the support
 * screens (the Zendesk stand-in's help center and request list), which list what the app gave them.
 */
@RunWith(RobolectricTestRunner.class)
public class ZendeskManagerTest {


    /** The text of the support screen that the intent opens. */
    private static String screen(Class<? extends ConfigurationActivity> type, Intent intent) {
        ConfigurationActivity screen = Robolectric.buildActivity(type, intent).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void faqOpensTheHelpCenter() throws InterruptedException {
        Intent intent = AppLauncher.selectDrawerItem(PageType.faqs);
        assertEquals(HelpCenterActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void contactUsOpensMyRequestsWithTheDeviceFields() throws InterruptedException {
        Intent intent = AppLauncher.selectDrawerItem(PageType.contactUs);
        assertEquals(RequestListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(screen(RequestListActivity.class, intent).contains(Build.MANUFACTURER + " " + Build.MODEL));
    }
}
