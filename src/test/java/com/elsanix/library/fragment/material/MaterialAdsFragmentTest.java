package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.elsanix.library.model.Search;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialAdsFragmentTest {

    @Test
    public void openingACategoryListsTheAdsOfBothFavouriteAreas() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            session.favoriteAreas("http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
            MaterialCategoriesFragment tabs = session.awaitPage(MaterialCategoriesFragment.class);
            session.await("a category tab", () -> categoryTab(tabs) != null);
            MaterialBaseCategoriesFragment categories = categoryTab(tabs);
            Search search = new Search();
            search.setHref("bia");
            categories.showAdsPage(search);

            MaterialBaseAdsFragment ads = session.awaitPage(MaterialBaseAdsFragment.class);
            // the three bikes of SF bay area and the one of los angeles
            session.await("the ads of both areas", () -> ads.getRecyclerView().getAdapter().getItemCount() == 4);
            String rows = String.join("\n", BrowseSession.rows(ads));
            assertTrue(rows, rows.contains("Mountain Bike, Front Suspension") && rows.contains("Beach Cruiser Bike"));
        }
    }

    /** A category list of the categories page's tabs. */
    private static MaterialBaseCategoriesFragment categoryTab(MaterialCategoriesFragment tabs) {
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (tab instanceof MaterialBaseCategoriesFragment && tab.getView() != null) {
                return (MaterialBaseCategoriesFragment) tab;
            }
        }
        return null;
    }
}
