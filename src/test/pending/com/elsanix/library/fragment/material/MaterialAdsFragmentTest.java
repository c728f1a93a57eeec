package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;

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
            session.await("the ads of both areas", () -> {
                String texts = String.join("\n", BrowseSession.texts(ads.getView()));
                return texts.contains("Mountain Bike, Front Suspension") && texts.contains("Beach Cruiser Bike");
            });
            // the three bikes of SF bay area and the one of los angeles
            assertEquals(4, ads.getRecyclerView().getAdapter().getItemCount());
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
