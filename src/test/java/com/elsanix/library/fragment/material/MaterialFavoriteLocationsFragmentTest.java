package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourite locations page, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFavoriteLocationsFragmentTest {
    private static final String SF_BAY = "http://127.0.0.1/sfbay";
    private static final String LOS_ANGELES = "http://127.0.0.1/losangeles";

    @Test
    public void tappingAnAreaRemovesItFromTheFavouritesAndTappingAgainAddsItBack() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            session.favoriteAreas(SF_BAY, LOS_ANGELES);
            MaterialFavoriteLocationsFragment page = openLocations(session);
            session.await("both areas checked", () -> checked(page, "Los Angeles") && checked(page, "SF Bay Area"));

            row(page, "Los Angeles").performClick();
            session.await("los angeles unchecked", () -> !checked(page, "Los Angeles"));
            assertEquals(1, ContentProvidersHelper.flocations().count());
            assertEquals(SF_BAY, ContentProvidersHelper.flocations().get()[0].getLink());

            row(page, "Los Angeles").performClick();
            session.await("los angeles checked again", () -> checked(page, "Los Angeles"));
            assertEquals(2, ContentProvidersHelper.flocations().count());
        }
    }

    /**
     * The "near me" switch with the location permissions granted: Play services' location (absent under Robolectric)
     * gives no fix in its 20 seconds, so the position found for the device's address (the agents stand-in's geo-IP)
     * is taken, and the nearest area of the shipped locations becomes the automatic location.
     */
    @Test
    public void nearMeFindsTheAreaOfTheDevicesPosition() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // the device's location is on
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // the application asks for its address at its start, before a test can point it at the stand-in
            ConnectivityManager_.getInstance_(RuntimeEnvironment.getApplication()).requestPublicIpAddress();
            session.favoriteAreas(LOS_ANGELES);
            MaterialFavoriteLocationsFragment page = openLocations(session);
            session.await("the near me switch", () -> BrowseSession.find(page.listView, Switch.class, s -> true) != null);

            BrowseSession.find(page.listView, Switch.class, s -> true).performClick();

            session.await("listening for the position", CraigslistApplication.AUTO_LOCATION_RECEIVER::listening);
            // the fix is waited for 20 seconds
            session.await("the area near the device", 60_000, () -> row(page, "Near Me (SF Bay Area)") != null);
            // the automatic location takes the chosen areas' place
            assertFalse(checked(page, "Los Angeles"));
            assertTrue(Prefs.i().p().autoLocationModeEnabled().get());
        }
    }

    static MaterialFavoriteLocationsFragment openLocations(BrowseSession session) {
        MaterialMainActivity_ main = (MaterialMainActivity_) session.main;
        main.drawerItemSelected(main, PageType.locations, Boolean.FALSE);
        return session.awaitPage(MaterialFavoriteLocationsFragment.class);
    }

    /** The list's row that shows the text, laid out on the screen. */
    static View row(MaterialFavoriteLocationsFragment page, String text) {
        RecyclerView list = page.listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("\n", BrowseSession.texts(list.getChildAt(i))).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean checked(MaterialFavoriteLocationsFragment page, String area) {
        View row = row(page, area);
        CheckBox box = row != null ? BrowseSession.find(row, CheckBox.class, b -> true) : null;
        return box != null && box.isChecked();
    }
}
