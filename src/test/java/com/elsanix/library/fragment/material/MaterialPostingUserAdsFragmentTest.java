package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elsanix.library.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialPostingUserAdsFragmentTest {

    @Test
    public void anAdsMoreAdsButtonListsThePostersAdsOfTheAreas() throws Exception {
        try (AdSession ad = new AdSession()) {
            BrowseSession session = ad.session;
            View more = ad.page.getView().findViewById(R.id.more_owner_ad);
            session.await("the poster's more ads button", more::isShown);
            more.performClick();

            // the road bike's poster has a mountain bike too (and an expired laptop, which the site no longer lists)
            MaterialPostingUserAdsFragment posters = session.awaitPage(MaterialPostingUserAdsFragment.class);
            session.await("the poster's ads", () -> String.join("\n", BrowseSession.rows(posters)).contains("Mountain Bike"));
            List<String> rows = BrowseSession.rows(posters);
            assertEquals(String.join("\n", rows), 2, rows.size());
            assertEquals(true, rows.get(1).startsWith(AdSession.ROAD_BIKE));
        }
    }
}
