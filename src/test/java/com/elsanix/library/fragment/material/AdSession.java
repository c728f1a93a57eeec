package com.elsanix.library.fragment.material;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.net.ApiClient_;

/**
 * An ad's page opened on the main screen against the site stand-in (BrowseSession) as the main screen opens a link
 * to an ad: the app's client reads the ad's page from the site, and the main screen shows it (showAdPage). The ads
 * list's row is not the start yet: its test waits in src/test/pending (its first search sometimes goes without the
 * category, or fails as a lost connection).
 */
public final class AdSession implements AutoCloseable {
    /** The site as the app names it; the proxy setting takes it to the stand-in. */
    static final String SITE = "http://127.0.0.1";

    public final BrowseSession session;
    public final MaterialAdFragment page;

    /** Opens the ad of the site's path, such as "/sfbay/bia/1001.html" (an ad with images), once its images show. */
    public AdSession(String path) throws Exception {
        session = new BrowseSession();
        MaterialMainActivity main = (MaterialMainActivity) session.main;
        Ad ad = ApiClient_.getInstance_(main).requestAd(SITE + path, path.split("/")[2]);
        main.showAdPage(ad, FromPageType.FROM_OUTSIDE_OF_APP);
        page = session.awaitPage(MaterialAdFragment.class);
        session.await("the ad's images", () -> page.getImagesPager().getAdapter() != null);
    }

    /** Taps the item of the ad page's menu (its flag submenu's items too), as the screen's menu shows it. */
    public void tapMenu(int id) {
        Menu menu = shadowOf(session.main).getOptionsMenu();
        if (menu == null || menu.findItem(id) == null) {
            throw new AssertionError("no menu item " + session.main.getResources().getResourceEntryName(id) + " in " + menu);
        }
        menu.performIdentifierAction(id, 0);
    }

    @Override
    public void close() {
        session.close();
    }
}
