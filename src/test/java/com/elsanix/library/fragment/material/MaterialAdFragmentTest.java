/*
 * Robolectric tests that drive an ad's page through the main screen and check what each of its
 * actions leads to: pictures, favourites, sharing, back navigation, the gallery, flagging, the
 * map, the contact rows and the description. Most tests open the road bike's page through
 * AdSession, whose session field is the BrowseSession that does the tapping and polling; one test
 * starts from the ads list with a BrowseSession alone. Each session sits in try-with-resources, so
 * it is closed even when an assertion fails. The imagePage helper finds the images pager's child
 * page for a picture, returning null until it exists so it can be polled.
 */
package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.fragment.GalleryFragment;
import com.elsanix.library.view.LockableViewPager;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An ad's page, opened from the ads list of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MaterialAdFragmentTest {
    /** Once favourited, the only favourite, removed on its page opened from the favourites, leaves them empty. */
    @Test
    public void aListedAdOpensWithItsPicturesAndOnceFavouritedShowsInTheFavouritesUntilRemovedOnItsPage() throws Exception {
        try (AdSession open = new AdSession()) {
            BrowseSession session = open.session;
            MaterialAdFragment ad = open.page;
            // the road bike has two pictures
            session.await("its pictures", () -> ad.getImagesPager().getAdapter() != null && ad.getImagesPager().getAdapter().getCount() == 2);

            // Tapping the star on the ad page's toolbar must come before opening the drawer's
            // favourites, or the list would have nothing to show.
            BrowseSession.tapToolbarItem(session.main, R.id.action_fav);
            BrowseSession.tapDrawerItem(session.main, R.id.nav_favorites);
            MaterialFavoriteAdsFragment favourites = session.awaitPage(MaterialFavoriteAdsFragment.class);
            // Joins every text under the favourites view, so the title matches wherever the row
            // shows it.
            session.await("the road bike in the favourites", () -> String.join("\n", BrowseSession.texts(favourites.getView())).contains(AdSession.ROAD_BIKE));
            // its row opens its page; removed there, the only favourite leaves the favourites page on screen, empty
            ListView list = favourites.getListView();
            // Clicks row 0 with its own view, position and id, as a real tap does; the road bike
            // is the only favourite, so row 0 is its row.
            list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
            session.awaitPage(MaterialAdsFragment.class);
            // Unfavouriting the only favourite must bring back the favourites page, which the next
            // wait checks instead of the ad page.
            open.removeFromFavourites();
            MaterialFavoriteAdsFragment none = session.awaitPage(MaterialFavoriteAdsFragment.class);
            // All three must hold together: the empty view on screen, its text, and an on-screen
            // toolbar with the favourites title.
            session.await("no favourites under their toolbar", () -> BrowseSession.onScreen(none.getEmptyView())
                    && "No favourite ads yet.".contentEquals(none.getEmptyView().getText())
                    && BrowseSession.find(session.main.getWindow().getDecorView(), Toolbar.class,
                            bar -> BrowseSession.onScreen(bar) && "Favourite ads".contentEquals(bar.getTitle())) != null);
            // the arrow of the toolbar that titles the favourites goes back to the categories
            BrowseSession.tapNavigation(session.main);
            session.awaitPage(MaterialCategoriesFragment.class);
        }
    }

    @Test
    public void aFavouriteAdUnfavouritedFromItsPageIsAFavouriteNoMore() throws Exception {
        try (AdSession open = new AdSession()) {
            // Favourites the ad first, so the removal below has something to undo.
            BrowseSession.tapToolbarItem(open.session.main, R.id.action_fav);
            open.removeFromFavourites();
            // the page's favourites loader no longer finds the ad
            open.session.await("the favourite action again", () -> open.showsToolbarItem(R.id.action_fav));
        }
    }

    /** Yes in a row's "Remove from favourites", with the favourites list scrolled down: the row goes, the list stays where it was. */
    @Test
    public void aRowUnfavouritedInTheScrolledFavouritesGoesAndTheListStays() throws Exception {
        // Starts from the ads list rather than an ad page, so it uses a BrowseSession without an
        // AdSession.
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
            for (String bike : new String[]{AdSession.ROAD_BIKE, "Kids Bike", "Mountain Bike", "Beach Cruiser Bike"}) {
                // Each row is awaited before its inline star is tapped, because rows appear only
                // as the list loads and binds them.
                session.await(bike + " in the list", () -> BrowseSession.row(ads, bike) != null);
                BrowseSession.row(ads, bike).findViewById(R.id.ad_inline_favorite).performClick();
            }
            BrowseSession.tapDrawerItem(session.main, R.id.nav_favorites);
            ListView list = session.awaitPage(MaterialFavoriteAdsFragment.class).getListView();
            // More than one child is needed, because child 1 is the row unfavourited below.
            session.await("the four favourites", () -> list.getAdapter().getCount() == 4 && list.getChildCount() > 1);
            list.scrollListBy(100);
            // A first row at top -100 means position 0 is still first, partly scrolled off; the
            // last assertion expects this same offset after the removal.
            session.await("the list scrolled", () -> list.getChildAt(0).getTop() == -100);

            // The inline star of a row that is already a favourite asks for confirmation instead
            // of removing the row at once.
            list.getChildAt(1).findViewById(R.id.ad_inline_favorite).performClick();
            session.await("the unfavourite dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for no pending layout as well as the count of 3, so the position and offset
            // read next are settled.
            session.await("the row gone", () -> list.getAdapter().getCount() == 3 && !list.isLayoutRequested());
            // Both values go into one string, so a failure shows position and offset together; "0
            // -100" means the scroll was kept.
            assertEquals("0 -100", list.getFirstVisiblePosition() + " " + list.getChildAt(0).getTop());
        }
    }

    @Test
    public void sharingAnAdOffersItsLinkInTheChooser() throws Exception {
        try (AdSession open = new AdSession()) {
            BrowseSession.tapToolbarItem(open.session.main, R.id.action_share);

            // The share action starts a chooser, and the inner share intent is carried in its
            // EXTRA_INTENT.
            Intent chooser = shadowOf(open.session.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // the road bike's address on the site: its area, category and id in the site stand-in's data
            String text = share.getStringExtra(Intent.EXTRA_TEXT);
            // Passing the text as the message prints the whole shared text when it lacks the link.
            assertTrue(text, text.contains("http://127.0.0.1/sfbay/bia/1001.html"));
        }
    }

    @Test
    public void theAdPagesBackArrowReturnsToTheList() throws Exception {
        try (AdSession open = new AdSession()) {
            // The toolbar's navigation arrow is expected to leave the ad page for the ads list it
            // was opened from.
            BrowseSession.tapNavigation(open.session.main);

            MaterialBaseAdsFragment ads = open.session.awaitPage(MaterialBaseAdsFragment.class);
            open.session.await("the road bike in the list", () -> BrowseSession.row(ads, AdSession.ROAD_BIKE) != null);
        }
    }

    @Test
    public void anAdsSecondPictureOpensInTheGallery() throws Exception {
        try (AdSession open = new AdSession()) {
            BrowseSession session = open.session;
            MaterialAdFragment ad = open.page;
            session.await("its pictures", () -> ad.getImagesPager().getAdapter() != null && ad.getImagesPager().getAdapter().getCount() == 2);

            // Jumping without smooth scrolling makes the pager create page 1, the second picture,
            // straight away.
            ad.getImagesPager().setCurrentItem(1, false);
            session.await("the second picture's page", () -> imagePage(ad, "blue.png") != null);
            // The picture's page exists only once its view has been created, so its image is
            // clicked only after the wait above.
            imagePage(ad, "blue.png").getView().findViewById(R.id.image).performClick();
            GalleryFragment gallery = session.awaitPage(GalleryFragment.class);
            LockableViewPager pictures = gallery.getView().findViewById(R.id.pager);
            // The gallery gets both pictures and opens at index 1, the one that was tapped.
            assertEquals(2, pictures.getAdapter().getCount());
            assertEquals(1, pictures.getCurrentItem());
        }
    }

    /** The images pager's page of the image. */
    static MaterialPortableGalleryPageFragment imagePage(MaterialAdFragment page, String image) {
        // The pager may hold neighbouring pages too, so a page is matched by its URL's ending and
        // a created view; null lets a caller's wait poll again.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof MaterialPortableGalleryPageFragment && child.getView() != null
                    && ((MaterialPortableGalleryPageFragment) child).getUrl().endsWith(image)) {
                return (MaterialPortableGalleryPageFragment) child;
            }
        }
        return null;
    }

    @Test
    public void flaggingAnAdAsProhibitedShowsTheSitesAnswer() throws Exception {
        try (AdSession open = new AdSession()) {
            BrowseSession session = open.session;
            MaterialAdFragment ad = open.page;

            // Flagging shows a dialog, and the wait reads every text in its window until the
            // site's answer appears.
            BrowseSession.tapToolbarItem(open.session.main, R.id.flag_prohibited);
            session.await("the site's answer", () -> ShadowDialog.getLatestDialog() != null && String.join("\n",
                    BrowseSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("as prohibited (1 flag)"));
        }
    }

    @Test
    public void tappingAnAdsDistanceOpensItsMapWhichWithoutPlayServicesIsAPlaceholder() throws Exception {
        try (AdSession open = new AdSession()) {
            BrowseSession session = open.session;
            MaterialAdFragment ad = open.page;

            // the road bike has its place on the site's map; here Play services can't draw it (no key, no service)
            ad.getView().findViewById(R.id.distance).performClick();
            session.await("the map", () -> ad.getChildFragmentManager().findFragmentById(R.id.map_container) instanceof SupportMapFragment
                    && ad.getChildFragmentManager().findFragmentById(R.id.map_container).getView() != null);
            View map = ad.getChildFragmentManager().findFragmentById(R.id.map_container).getView();
            assertTrue(map.isShown());
            // Without Play services the map fragment draws a placeholder, and its text is what the
            // test looks for.
            assertTrue(String.join("\n", BrowseSession.texts(map)).contains("without Google Play services"));
        }
    }

    @Test
    public void thePagesContactRowsCallAndTextThePostersNumber() throws Exception {
        try (AdSession open = new AdSession()) {
            ViewGroup rows = open.page.getView().findViewById(R.id.contact_owner_fixed_size_adapter_view);
            // The four contact rows appear only after the ad's contact info loads, hence the wait
            // before clicking.
            open.session.await("the page's contact rows", () -> rows.getChildCount() == 4);

            // Row 0 should dial and row 1 should text the same number; the action and data are
            // joined so one assertion checks both.
            rows.getChildAt(0).performClick();
            Intent call = shadowOf(open.session.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL + " tel:(415) 555-0101", call.getAction() + " " + call.getData());
            rows.getChildAt(1).performClick();
            Intent text = shadowOf(open.session.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO + " smsto:(415) 555-0101", text.getAction() + " " + text.getData());
        }
    }

    @Test
    public void anAdsHiddenContactInfoShowsInItsDescriptionOnceTheSiteGivesIt() throws Exception {
        try (AdSession open = new AdSession()) {
            // the site's ad page hides the poster's number in the road bike's text; its contact info page shows it
            TextView description = open.page.getView().findViewById(R.id.description);
            open.session.await("the poster's number in the description", () -> description.getText().toString().contains("Call 415-555-0101."));
            // Once the number is in the description, the hidden-contact notice must be gone from
            // it.
            assertFalse(description.getText().toString().contains("contact info hidden"));
        }
    }
}
