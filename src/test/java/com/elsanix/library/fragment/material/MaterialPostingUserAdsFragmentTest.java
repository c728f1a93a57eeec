package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity;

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
            View more = moreAdsButton(ad);
            more.performClick();

            // the road bike's poster has a mountain bike too (and an expired laptop, which the site no longer lists)
            MaterialPostingUserAdsFragment posters = session.awaitPage(MaterialPostingUserAdsFragment.class);
            session.await("the poster's ads", () -> String.join("\n", BrowseSession.rows(posters)).contains("Mountain Bike"));
            List<String> rows = BrowseSession.rows(posters);
            assertEquals(String.join("\n", rows), 2, rows.size());
            assertEquals(true, rows.get(1).startsWith(AdSession.ROAD_BIKE));

            // its own toolbar (no empty bar above it): Filters opens the filters screen, whose Done closes it
            assertFalse(session.main.findViewById(R.id.compatible_toolbar).isShown());
            BrowseSession.tapToolbarItem(session.main, R.id.action_filters);
            FragmentActivity filters = session.startedScreen();
            assertTrue(filters instanceof MaterialSearchFiltersActivity);
            BrowseSession.tapToolbarItem(filters, R.id.action_done_search_filters);
            assertTrue(filters.isFinishing());
        }
    }

    /** Back, pressed as soon as the poster's ads show while the ad still fades out, returns to the ad. */
    @Test
    public void backPressedWhileThePostersAdsComeInReturnsToTheAd() throws Exception {
        try (AdSession ad = new AdSession()) {
            BrowseSession session = ad.session;
            View more = moreAdsButton(ad);
            View adPages = session.page(MaterialAdsFragment.class).getView();
            more.performClick();
            // the main looper's tasks one by one, until the poster's ads are added over the ad
            for (int task = 0; task < 1000 && session.page(MaterialPostingUserAdsFragment.class) == null; task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertTrue("the ad fading out", session.page(MaterialPostingUserAdsFragment.class) != null && adPages.isAttachedToWindow());
            session.main.onBackPressed();

            MaterialAdsFragment pages = session.awaitPage(MaterialAdsFragment.class);
            session.await("the road bike's page", () -> BrowseSession.texts(pages.getView()).contains(AdSession.ROAD_BIKE));
        }
    }

    /** The ad page's "more ads" button, once it shows. */
    private static View moreAdsButton(AdSession ad) {
        View more = ad.page.getView().findViewById(R.id.more_owner_ad);
        ad.session.await("the poster's more ads button", more::isShown);
        return more;
    }
}
