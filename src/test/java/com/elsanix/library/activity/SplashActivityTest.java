package com.elsanix.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.fragment.material.MaterialCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches of the app from the manifest: the splash routes a first launch through the terms of use, a later one
 * straight to the main screen, and a link in the app's own scheme to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppLauncher launcher = new AppLauncher();

    private FragmentActivity acceptTerms(Activity terms) {
        assertTrue(terms instanceof TermsOfUseActivity_);
        BrowseSession.tapToolbarItem(terms, R.id.action_accept_terms_of_use);
        return (FragmentActivity) launcher.next();
    }

    @Test
    public void firstLaunchShowsTheTermsThenTheCategoriesWithTheDrawerAndALaterOneTheCategories() {
        launcher.start(launcher.launcherIntent());
        Activity terms = launcher.next();
        WebView page = terms.findViewById(R.id.terms_of_use_webview);
        assertEquals("file:///android_asset/termsofuse.html", shadowOf(page).getLastLoadedUrl());

        FragmentActivity main = acceptTerms(terms);

        assertTrue(main instanceof MaterialMainActivity_);
        launcher.page(main, R.id.activity_frame, MaterialCategoriesFragment.class);
        // the drawer opens by itself on first use
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView items = main.findViewById(R.id.nav_view);
        assertTrue(items.getMenu().findItem(R.id.nav_locations).isVisible());

        launcher.start(launcher.launcherIntent());
        Activity second = launcher.next();

        assertTrue(second instanceof MaterialMainActivity_);
        assertNotNull(launcher.page((FragmentActivity) second, R.id.activity_frame, MaterialCategoriesFragment.class));
        // the drawer, open by itself until the user opens it, closes with the device's back; the burger on the page's
        // toolbar opens it again
        DrawerLayout secondDrawer = second.findViewById(R.id.drawer_layout);
        second.onBackPressed();
        BrowseSession.tapNavigation(second);
        BrowseSession.awaitDrawn(second, "the drawer open", () -> secondDrawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void deepLinkToTheLocationsOpensThemAfterTheTerms() {
        launcher.start(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.DEEPLINK_SCHEME + "://locations")));

        FragmentActivity main = acceptTerms(launcher.next());

        assertNotNull(launcher.page(main, R.id.activity_frame, MaterialFavoriteLocationsFragment.class));
    }

    /** A tap on a Zendesk notification that carries no link opens the main screen. */
    @Test
    public void aZendeskPushWithoutALinkOpensTheMainScreen() {
        launcher.start(launcher.launcherIntent().putExtra("ll_extra_type", "ZENDESK").putExtra("ll_extra_json", "{\"origin\":\"zendesk\"}"));

        assertTrue(launcher.nextPastTerms() instanceof MaterialMainActivity_);
    }

    /**
     * A later start, after the user chose the For Sale tab and left the app, comes back on that tab, which lists its
     * categories.
     */
    @Test
    public void aLaterStartListsTheCategoriesOfTheTabLeft() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            View page = session.awaitPage(MaterialCategoriesFragment.class).getView();
            session.await("the For Sale tab", () -> forSaleTab(page) != null);
            forSaleTab(page).performClick();
            session.sendToBackground();

            launcher.start(launcher.launcherIntent());
            View later = launcher.page(launcher.nextPastTerms(), R.id.activity_frame, MaterialCategoriesFragment.class).getView();
            session.await("the For Sale tab's categories", () -> forSaleTab(later).isSelected()
                    && BrowseSession.texts(later).contains("Bicycles"));
        }
    }

    private static View forSaleTab(View page) {
        return BrowseSession.find(page, View.class, view -> view.isClickable() && BrowseSession.texts(view).contains("For Sale"));
    }

    /**
     * Links to a search (a category's abbreviation with the site's query and maximum price) and to a category (its
     * name) open the category's ads in the favourite areas (chosen on a main screen before), with the link's query and
     * price.
     */
    @Test
    public void searchAndCategoryLinksOpenTheCategoryAdsOfTheFavouriteAreas() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            session.favoriteAreas("http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
            awaitAds(session, "search/fuo?query=oak", "Oak Dining Table");
            awaitAds(session, "search/bia?query=bike&max_price=200", "Kids Bike", "Beach Cruiser Bike");
            awaitAds(session, "category/furniture", "Oak Dining Table", "Leather Sofa");
        }
    }

    /** Gives the link to the launcher; the main screen it opens lists the category's ads of these titles only. */
    private void awaitAds(BrowseSession session, String link, String... titles) {
        launcher.start(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.DEEPLINK_SCHEME + "://" + link)));
        MaterialCategoryAdsFragment ads = launcher.page(launcher.nextPastTerms(), R.id.activity_frame, MaterialCategoryAdsFragment.class);
        session.await("the ads of " + link, () -> {
            List<String> rows = BrowseSession.rows(ads);
            return rows.size() == titles.length && List.of(titles).stream().allMatch(title -> String.join("\n", rows).contains(title));
        });
    }
}
