package com.elsanix.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.material.MaterialCategoriesFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment;
import com.google.android.material.navigation.NavigationView;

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
        Toolbar toolbar = terms.findViewById(R.id.regular_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_accept_terms_of_use, 0));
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
    }

    @Test
    public void deepLinkToTheLocationsOpensThemAfterTheTerms() {
        launcher.start(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.DEEPLINK_SCHEME + "://locations")));

        FragmentActivity main = acceptTerms(launcher.next());

        assertNotNull(launcher.page(main, R.id.activity_frame, MaterialFavoriteLocationsFragment.class));
    }
}
