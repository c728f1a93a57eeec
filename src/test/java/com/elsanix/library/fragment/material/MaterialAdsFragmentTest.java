package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialAdsFragmentTest {
    private static final String SF_BAY = "http://127.0.0.1/sfbay";
    private static final String LOS_ANGELES = "http://127.0.0.1/losangeles";

    @Test
    public void openingACategoryListsTheAdsOfBothFavouriteAreas() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", SF_BAY, LOS_ANGELES);
            // the three bikes of SF bay area and the one of los angeles
            session.await("the ads of both areas", () -> count(ads) == 4);
            String rows = String.join("\n", BrowseSession.rows(ads));
            assertTrue(rows, rows.contains("Mountain Bike, Front Suspension") && rows.contains("Beach Cruiser Bike"));
            // the toolbar's arrow goes back to the category's own list, shown on the screen, and its arrow to the categories
            BrowseSession.tapNavigation(session.main);
            MaterialSubSubCategoriesFragment bicycles = session.awaitPage(MaterialSubSubCategoriesFragment.class);
            session.await("the bicycles' list", () -> BrowseSession.onScreen(bicycles.getView())
                    && BrowseSession.texts(bicycles.getView()).contains("All Of Bicycles"));
            BrowseSession.tapNavigation(session.main);
            session.awaitPage(MaterialCategoriesFragment.class);
            // the pages left add nothing to a later page's toolbar
            BrowseSession.tapDrawerItem(session.main, R.id.nav_saved_searches);
            session.awaitPage(MaterialSavedSearchesFragment.class);
            assertNull(BrowseSession.find(session.main.getWindow().getDecorView(), Toolbar.class,
                    bar -> BrowseSession.onScreen(bar) && bar.getMenu().findItem(R.id.action_edit_locations) != null));
        }
    }

    /** A query typed in the page's search field and a maximum price set on the filters screen. */
    @Test
    public void aQueryAndAMaximumPriceShowFewerAds() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", SF_BAY, LOS_ANGELES);
            session.await("the ads of both areas", () -> count(ads) == 4);
            ads.getSearchViewInput().setQuery("cruiser", false);
            session.filterByMaximumPrice("200");

            // the beach cruiser ($150); under $200 without the query the kids' bike would show too
            session.await("fewer ads", () -> count(ads) == 1);
            List<String> rows = BrowseSession.rows(ads);
            assertTrue(rows.toString(), rows.get(0).contains("Beach Cruiser Bike"));
        }
    }

    /** The ads list's toolbar (no empty bar above it): its Locations opens the favourite locations page. */
    @Test
    public void theLocationsItemOpensTheFavouriteLocations() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            session.openAds("bia", SF_BAY);
            assertFalse(session.main.findViewById(R.id.compatible_toolbar).isShown());
            BrowseSession.tapToolbarItem(session.main, R.id.action_edit_locations);
            session.awaitPage(MaterialFavoriteLocationsFragment.class);
        }
    }

    @Test
    public void scrollingToTheEndOfTheListLoadsTheNextPage() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", SF_BAY, LOS_ANGELES);
            // a page holds three ads of an area: SF bay area's fourth bike ad is on its next page
            session.await("the first page", () -> count(ads) == 4);
            // a Filters round, with a maximum price that keeps them all: the list loads its first page again
            session.filterByMaximumPrice("1000");
            // the user scrolls down to the end (again, while the first page is still being settled)
            session.await("the next page", () -> {
                ads.getRecyclerView().scrollBy(0, -400);
                ads.getRecyclerView().scrollBy(0, 400);
                return count(ads) == 5;
            });
            assertTrue(String.join("\n", BrowseSession.rows(ads)).contains("Bicycle Helmet"));
        }
    }

    @Test
    public void anAreaWithoutAdsOfTheCategoryShowsTheEmptyView() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            // new york city has no furniture ads
            MaterialBaseAdsFragment ads = session.openAds("fuo", "http://127.0.0.1/newyork");
            session.await("the empty view", () -> ads.getEmptyView().getVisibility() == View.VISIBLE
                    && "No ads found.".contentEquals(ads.getEmptyView().getText()));
            assertEquals(0, count(ads));
        }
    }

    /**
     * The main screen's first tab, Free Stuff: with no area it asks for a location; once two areas are favourites, it
     * lists their free ads.
     */
    @Test
    public void theFreeStuffTabListsTheFreeAdsOfTheFavouriteAreas() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialCategoriesFragment tabs = session.awaitPage(MaterialCategoriesFragment.class);
            TabLayout titles = BrowseSession.find(tabs.getView(), TabLayout.class, view -> true);
            session.await("the tabs", () -> titles.getTabCount() == 4 && BrowseSession.tab(tabs, MaterialCategoryAdsFragment.class) != null);
            assertEquals("Free Stuff", titles.getTabAt(titles.getSelectedTabPosition()).getText().toString());
            assertEquals(0, titles.getSelectedTabPosition());
            MaterialCategoryAdsFragment ads = BrowseSession.tab(tabs, MaterialCategoryAdsFragment.class);
            session.await("the location asked for", () -> ads.getButtonAddLocation().getVisibility() == View.VISIBLE);

            session.favoriteAreas(SF_BAY, LOS_ANGELES);

            session.await("the free ads of both areas", () -> count(ads) == 2);
            String rows = String.join("\n", BrowseSession.rows(ads));
            assertTrue(rows, rows.contains("Free Moving Boxes") && rows.contains("Free Garden Soil") && rows.contains("FREE"));
        }
    }

    private static int count(MaterialBaseAdsFragment ads) {
        return ads.getRecyclerView().getAdapter().getItemCount();
    }
}
