package com.elsanix.library.fragment.material;

import androidx.fragment.app.Fragment;

/**
 * An ad's page opened on the main screen against the site stand-in (BrowseSession) as a user opens it: the road
 * bike's row of the bikes of SF bay area and Los Angeles, whose page shows once its details came.
 */
public final class AdSession implements AutoCloseable {
    public static final String ROAD_BIKE = "Road Bike, 56cm Frame";

    public final BrowseSession session;
    public final MaterialAdFragment page;

    public AdSession() throws Exception {
        session = new BrowseSession();
        MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
        session.await("the road bike in the list", () -> BrowseSession.row(ads, ROAD_BIKE) != null);
        BrowseSession.row(ads, ROAD_BIKE).performClick();
        MaterialAdsFragment pager = session.awaitPage(MaterialAdsFragment.class);
        MaterialAdFragment[] ad = new MaterialAdFragment[1];
        session.await("the road bike's page", () -> (ad[0] = shown(pager, ROAD_BIKE)) != null);
        page = ad[0];
    }

    private static MaterialAdFragment shown(MaterialAdsFragment pager, String title) {
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page instanceof MaterialAdFragment && page.getView() != null && BrowseSession.texts(page.getView()).contains(title)) {
                return (MaterialAdFragment) page;
            }
        }
        return null;
    }

    @Override
    public void close() {
        session.close();
    }
}
