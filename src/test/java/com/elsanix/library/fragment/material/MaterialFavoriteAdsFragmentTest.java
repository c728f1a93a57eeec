package com.elsanix.library.fragment.material;


import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.fragment.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialFavoriteAdsFragmentTest {

    @Test
    public void anAdSavedAsAFavouriteIsInTheFavourites() throws Exception {
        try (AdSession ad = new AdSession("/sfbay/bia/1001.html")) {
            ad.tapMenu(R.id.action_fav);

            ((MaterialMainActivity) ad.session.main).drawerItemSelected(ad.session.main, PageType.favorites, false);
            MaterialFavoriteAdsFragment favourites = ad.session.awaitPage(MaterialFavoriteAdsFragment.class);
            ad.session.await("the ad in the favourites",
                    () -> BrowseSession.texts(favourites.getView()).toString().toLowerCase().contains("road bike, 56cm frame"));
        }
    }
}
