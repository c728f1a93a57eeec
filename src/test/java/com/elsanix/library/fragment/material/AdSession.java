package com.elsanix.library.fragment.material;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.dialog.ContactOwnerDialog;
import com.elsanix.library.dialog.UnfavoriteDialog;

/**
 * An ad's page opened on the main screen against the site stand-in (BrowseSession) as a user opens it: its row (the
 * road bike's of the bikes, unless told) of a category's ads of SF bay area and Los Angeles, whose page shows once its
 * details came.
 */
public final class AdSession implements AutoCloseable {
    public static final String ROAD_BIKE = "Road Bike, 56cm Frame";

    public final BrowseSession session;
    public final MaterialAdFragment page;

    public AdSession() throws Exception {
        this("bia", ROAD_BIKE);
    }

    /** The ad of the title, opened from its row of the category's ads of the same two areas. */
    public AdSession(String category, String title) throws Exception {
        session = new BrowseSession();
        MaterialBaseAdsFragment ads = session.openAds(category, "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
        session.await(title + " in the list", () -> BrowseSession.row(ads, title) != null);
        BrowseSession.row(ads, title).performClick();
        MaterialAdsFragment pager = session.awaitPage(MaterialAdsFragment.class);
        MaterialAdFragment[] ad = new MaterialAdFragment[1];
        session.await(title + "'s page", () -> (ad[0] = shown(pager, title)) != null);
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

    /** Taps the page's contact button once its reply info came, and gives the ways that the contact dialog lists. */
    public ListView contactOwner() {
        tapContact();
        return contactWays();
    }

    /** Taps the page's contact button once its reply info came. */
    public void tapContact() {
        View button = page.getView().findViewById(R.id.contact_owner);
        session.await("the reply info", button::isEnabled);
        button.performClick();
    }

    /** The ways to contact the poster that the contact dialog, once it shows, lists. */
    public ListView contactWays() {
        session.await("the contact dialog", () -> dialog(ContactOwnerDialog.class) != null);
        return ((AlertDialog) dialog(ContactOwnerDialog.class).getDialog()).getListView();
    }

    /** The dialog of the type that the main screen shows, or null. */
    public <T extends DialogFragment> T dialog(Class<T> type) {
        for (Fragment f : session.main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Whether the item's action view shows on the main screen's toolbar. */
    public boolean showsToolbarItem(int itemId) {
        return BrowseSession.find(session.main.getWindow().getDecorView(), ActionMenuItemView.class,
                view -> view.getId() == itemId && BrowseSession.onScreen(view)) != null;
    }

    /** The toolbar's "Remove from favourites" of the ad page on screen, once it shows, then Yes. */
    public void removeFromFavourites() {
        session.await("the unfavourite action", () -> showsToolbarItem(R.id.action_unfav));
        BrowseSession.tapToolbarItem(session.main, R.id.action_unfav);
        session.await("the unfavourite dialog", () -> dialog(UnfavoriteDialog.class) != null);
        ((AlertDialog) dialog(UnfavoriteDialog.class).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Override
    public void close() {
        session.close();
    }
}
