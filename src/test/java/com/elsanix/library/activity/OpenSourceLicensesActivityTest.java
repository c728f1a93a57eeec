/*
 * Checks that choosing the licences item in the side panel starts the licences screen, that the
 * screen shows the licences text, and that its toolbar's navigation finishes it. The main screen
 * is built first. The test then polls the main looper, advancing its clock, until the main screen
 * records a started intent. A licences screen is built from that intent and inspected.
 */
package com.elsanix.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.SidePanelDelegate;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.model.DrawerItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings' licences item opens the licences page, which shows them under its toolbar and closes on "up". */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceLicensesActivityTest {

    @Test
    public void theLicencesItemOpensTheLicencesPage() throws InterruptedException {
        // Creates the app's providers before the main screen exists, so none is created lazily,
        // under its own lock, during a query.
        AppLauncher.createProviders();
        // The started intent is read from this activity's shadow below, so it must exist before
        // the item is selected.
        MaterialMainActivity_ main = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        new SidePanelDelegate().onNavigationDrawerItemSelected(new DrawerItem.Builder().id(R.string.id_drawer_licenses).build());
        // the page opens after the drawer's delay, which runs on the clock
        Intent opened = null;
        // Waits at most ten seconds of wall time; if nothing starts, opened stays null and the
        // next assertion fails with a NullPointerException.
        for (long end = System.currentTimeMillis() + 10_000; opened == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Plain idle would run only the tasks already due; idleFor moves the clock 50 ms a
            // round, so the drawer's delay can elapse.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(OpenSourceLicensesActivity_.class.getName(), opened.getComponent().getClassName());
        OpenSourceLicensesActivity_ licences = Robolectric.buildActivity(OpenSourceLicensesActivity_.class, opened).setup().get();
        // Relies on the layout's shape: the text is the first child of the second child of the
        // toolbar's parent.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) licences.findViewById(R.id.regular_toolbar).getParent()).getChildAt(1)).getChildAt(0);
        assertEquals(licences.getString(R.string.open_source_licenses_text), text.getText().toString());

        BrowseSession.tapNavigation(licences);
        assertTrue(licences.isFinishing());
    }
}
