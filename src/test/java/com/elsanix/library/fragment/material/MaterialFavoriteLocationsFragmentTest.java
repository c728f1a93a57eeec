package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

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
     * The "near me" switch of a new install, without the location permissions: the system's permission dialog is
     * asked for (request code 1) and the switch stays off; once the user grants them, Play services' location (absent
     * under Robolectric) gives no fix in its 20 seconds, so the position found for the device's address (the agents
     * stand-in's geo-IP) is taken, and the nearest area of the shipped locations becomes the automatic location. Back on
     * the categories page, Free Stuff (which listed the picked area's free ad) and a category's list search that area
     * alone; near me turned off and an area picked, Free Stuff follows the area.
     */
    @Test
    public void nearMeFindsTheAreaOfTheDevicesPositionAndTheListsFollowIt() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            // the device's location is on
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // the application asks for its address at its start, before a test can point it at the stand-in
            ConnectivityManager_.getInstance_(RuntimeEnvironment.getApplication()).requestPublicIpAddress();
            session.favoriteAreas(LOS_ANGELES);
            awaitFreeAds(session, "Free Garden Soil");
            MaterialFavoriteLocationsFragment page = openLocations(session);
            session.await("the near me switch", () -> BrowseSession.find(page.listView, Switch.class, s -> true) != null);

            BrowseSession.find(page.listView, Switch.class, s -> true).performClick();

            // the system's dialog asks for the location permissions
            ShadowActivity.PermissionsRequest asked = shadowOf(session.main).getLastRequestedPermission();
            assertTrue("the permission dialog", asked != null && asked.requestCode == 1 && Arrays.asList(asked.requestedPermissions)
                    .containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)));
            assertFalse(BrowseSession.find(page.listView, Switch.class, s -> true).isChecked());
            // the user allows: the system grants them and gives the screen the dialog's answer
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            session.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

            session.await("listening for the position", CraigslistApplication.AUTO_LOCATION_RECEIVER::listening);
            // the fix is waited for 20 seconds
            session.await("the area near the device", 60_000, () -> row(page, "Near Me (SF Bay Area)") != null);
            // the automatic location takes the chosen areas' place
            assertFalse(checked(page, "Los Angeles"));
            assertTrue(Prefs.i().p().autoLocationModeEnabled().get());

            session.main.onBackPressed();
            awaitFreeAds(session, "Free Moving Boxes");
            MaterialBaseAdsFragment bikes = session.tapCategory("For Sale", "bicycles");
            // a page holds three ads of an area: SF bay area's first three bikes, none of los angeles
            session.await("the near area's bikes", () -> BrowseSession.rows(bikes).size() == 3
                    && String.join("\n", BrowseSession.rows(bikes)).contains("Mountain Bike, Front Suspension"));

            MaterialFavoriteLocationsFragment off = openLocations(session);
            BrowseSession.find(off.listView, Switch.class, s -> true).performClick();
            off.addLocationButton.performClick();
            pick(session, "Los Angeles");
            session.await("los angeles checked", () -> checked(off, "Los Angeles"));
            session.main.onBackPressed();
            awaitFreeAds(session, "Free Garden Soil");
        }
    }

    /**
     * A new user opens the page with the drawer's Locations and picks two areas among the search field's suggestions;
     * the device's back leads to the categories page, whose first tab, Free Stuff, lists those areas' free ads. Each
     * change of the areas on the page is followed there: one area taken off by a tap on its row, another by a swipe
     * of its row, and then the last, after which the tab asks for a location again.
     */
    @Test
    public void backFromTheDrawersLocationsShowsTheFreeAdsOfThePickedAreas() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            pickTwoAreasAndGoBack(session, openLocations(session), session.main::onBackPressed);

            MaterialFavoriteLocationsFragment page = openLocations(session);
            row(page, "Los Angeles").performClick();
            session.await("los angeles unchecked", () -> !checked(page, "Los Angeles"));
            session.main.onBackPressed();
            // For Sale, the tab chosen before, comes back with its categories
            awaitTheChosenTabsCategories(session);
            awaitFreeAds(session, "Free Moving Boxes");

            MaterialFavoriteLocationsFragment again = openLocations(session);
            row(again, "Los Angeles").performClick();
            session.await("los angeles checked", () -> checked(again, "Los Angeles"));
            swipeAway(session, again, "SF Bay Area");
            session.await("sf bay area gone", () -> row(again, "SF Bay Area") == null);
            session.main.onBackPressed();
            awaitFreeAds(session, "Free Garden Soil");

            MaterialFavoriteLocationsFragment last = openLocations(session);
            row(last, "Los Angeles").performClick();
            session.await("los angeles unchecked", () -> !checked(last, "Los Angeles"));
            session.main.onBackPressed();
            MaterialCategoryAdsFragment free = freeStuff(session);
            session.await("the location asked for", () -> free.getButtonAddLocation().getVisibility() == View.VISIBLE
                    && "Your location could not be found.".contentEquals(free.getEmptyView().getText()));
            assertEquals(0, free.getRecyclerView().getAdapter().getItemCount());
        }
    }

    /**
     * The same from the Free Stuff tab, which asks a new user for a location with its "Add location" button, and back
     * with the toolbar's navigation button.
     */
    @Test
    public void backFromTheFreeStuffTabsAddLocationShowsTheFreeAdsOfThePickedAreas() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialCategoryAdsFragment free = freeStuff(session);
            session.await("the location asked for", () -> free.getButtonAddLocation().getVisibility() == View.VISIBLE);
            free.getButtonAddLocation().performClick();
            pickTwoAreasAndGoBack(session, session.awaitPage(MaterialFavoriteLocationsFragment.class),
                    () -> BrowseSession.tapNavigation(session.main));
        }
    }

    private static void pickTwoAreasAndGoBack(BrowseSession session, MaterialFavoriteLocationsFragment page, Runnable back) {
        page.addLocationButton.performClick();
        pick(session, "Los Angeles");
        pick(session, "SF Bay Area");
        session.await("both areas checked", () -> checked(page, "Los Angeles") && checked(page, "SF Bay Area"));
        // the near me row, the automatic location off now, keeps its label
        assertEquals("Near Me", BrowseSession.find(page.listView, Switch.class, s -> true).getText().toString());

        back.run();
        awaitFreeAds(session, "Free Moving Boxes", "Free Garden Soil");
        // the For Sale tab, chosen, lists its categories
        chooseTab(session, "For Sale");
        awaitTheChosenTabsCategories(session);
    }

    /** Taps the categories page's tab of that title. */
    private static void chooseTab(BrowseSession session, String title) {
        MaterialCategoriesFragment tabs = session.awaitPage(MaterialCategoriesFragment.class);
        session.await("the tab " + title, () -> BrowseSession.find(tabs.getTabLayout(), View.class,
                view -> view.isClickable() && BrowseSession.texts(view).contains(title)) != null);
        BrowseSession.find(tabs.getTabLayout(), View.class, view -> view.isClickable()
                && BrowseSession.texts(view).contains(title)).performClick();
    }

    /** The category tab shown lists its categories. */
    private static void awaitTheChosenTabsCategories(BrowseSession session) {
        MaterialCategoriesFragment tabs = session.awaitPage(MaterialCategoriesFragment.class);
        session.await("the categories of the tab", () -> tabs.getChildFragmentManager().getFragments().stream()
                .anyMatch(tab -> tab instanceof MaterialBaseCategoriesFragment && tab.getUserVisibleHint() && tab.getView() != null
                        && ((MaterialBaseCategoriesFragment) tab).getRecyclerView().getAdapter().getItemCount() > 0));
    }

    /** The Free Stuff tab, chosen, lists the free ads of these areas alone. */
    private static void awaitFreeAds(BrowseSession session, String... titles) {
        chooseTab(session, "Free Stuff");
        MaterialCategoryAdsFragment free = freeStuff(session);
        session.await("the free ads " + String.join(", ", titles), () -> {
            String rows = String.join("\n", BrowseSession.rows(free));
            return free.getRecyclerView().getAdapter().getItemCount() == titles.length
                    && Arrays.stream(titles).allMatch(rows::contains);
        });
    }

    /**
     * Swipes the row that shows the text to the left, past half the list's width, as a finger does: the swipe is
     * recognised once the finger has moved further than a touch slop.
     */
    private static void swipeAway(BrowseSession session, MaterialFavoriteLocationsFragment page, String text) {
        View row = row(page, text);
        RecyclerView list = page.listView;
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, MotionEvent.ACTION_MOVE, x - step * list.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));
    }

    /** The categories page's first tab, Free Stuff, once it has its view. */
    private static MaterialCategoryAdsFragment freeStuff(BrowseSession session) {
        MaterialCategoriesFragment tabs = session.awaitPage(MaterialCategoriesFragment.class);
        session.await("the Free Stuff tab", () -> BrowseSession.tab(tabs, MaterialCategoryAdsFragment.class) != null);
        return BrowseSession.tab(tabs, MaterialCategoryAdsFragment.class);
    }

    /**
     * Picks the area among the search field's suggestions for its name (asked for off the main thread, as the search
     * view's filter asks): the system hands the main screen the picked row's data, "id/" and the area's id.
     */
    private static void pick(BrowseSession session, String name) {
        String[] data = new String[1];
        Thread filter = new Thread(() -> {
            try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                    Contract.AutoCompleteLocation.contentUri, null, " ?", new String[]{name}, null)) {
                while (data[0] == null && rows.moveToNext()) {
                    if (rows.getString(rows.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)).startsWith(name)) {
                        data[0] = rows.getString(rows.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA)) + "/"
                                + Uri.encode(rows.getString(rows.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
                    }
                }
            }
        });
        filter.start();
        try {
            filter.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(name, data[0] != null);
        session.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(data[0])));
    }

    /** The drawer's Locations, tapped; the drawer closes. */
    static MaterialFavoriteLocationsFragment openLocations(BrowseSession session) {
        BrowseSession.tapDrawerItem(session.main, R.id.nav_locations);
        BrowseSession.awaitNoDrawer(session.main);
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
