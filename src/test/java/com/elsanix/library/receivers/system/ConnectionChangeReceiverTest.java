package com.elsanix.library.receivers.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.dialog.LostConnectionDialog;
import com.elsanix.library.dialog.RequestFailedDialog;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.fragment.material.MaterialBaseAdsFragment;
import com.elsanix.library.view.material.EmptyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import site.SiteServer;

/**
 * Losing the connection shows the lost-connection dialog on the main screen; getting it back
 * dismisses it. A page that the site does not answer shows the request-failed dialog, whose
 * Try again asks for it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    private static DialogFragment lostConnectionDialog(MaterialMainActivity_ activity, boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LostConnectionDialog) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void lostConnectionShowsTheDialogAndItsReturnDismissesIt() {
        AppLauncher.createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();

        assertNotNull(lostConnectionDialog(activity, false));
        assertNull(lostConnectionDialog(activity, true));
    }

    /**
     * With the site down, scrolling to the end of a category's ads shows the request-failed
     * dialog; Cancel leaves the list as it was, and a later scroll asks for the next page again;
     * with the site up again, Try again shows the list's progress and loads it.
     */
    @Test
    public void aNextPageTheSiteDidNotAnswerIsLoadedByTryAgain() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
            // a page holds three ads of an area: SF bay area's fourth bike ad is on its next page
            session.await("the first page", () -> count(ads) == 4);
            session.stopSite();

            requestFailedDialog(session, ads).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            session.await("the dialog gone", () -> shownRequestFailedDialog(session) == null);
            assertEquals(4, count(ads));

            AlertDialog again = requestFailedDialog(session, ads);
            // no page is asked for when the site comes back up, until Try again
            session.await("the list settled", () -> !ads.getView().findViewById(R.id.progress_bottom).isShown());
            SiteServer site = session.startSiteAgain();
            try {
                again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // the list shows its progress while it asks for the page again (before the page's answer is handled)
                View progress = ads.getView().findViewById(R.id.fragment_progress);
                for (int task = 0; task < 100 && !progress.isShown(); task++) shadowOf(Looper.getMainLooper()).runOneTask();
                assertTrue(progress.isShown());
                session.await("the next page", () -> count(ads) == 5 && !ads.getView().findViewById(R.id.fragment_progress).isShown());
                assertTrue(String.join("\n", BrowseSession.rows(ads)).contains("Bicycle Helmet"));
            } finally {
                site.stop();
            }
        }
    }

    /** Scrolls the list down to its end, as the user does, until the request-failed dialog shows. */
    private static AlertDialog requestFailedDialog(BrowseSession session, MaterialBaseAdsFragment ads) {
        return BrowseSession.await("the request-failed dialog", 30_000, () -> {
            AlertDialog shown = shownRequestFailedDialog(session);
            if (shown == null) {
                list(ads).scrollBy(0, -400);
                list(ads).scrollBy(0, 400);
            }
            return shown;
        });
    }

    private static AlertDialog shownRequestFailedDialog(BrowseSession session) {
        for (Fragment fragment : session.main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RequestFailedDialog && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (AlertDialog) ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    private static EmptyRecyclerView list(MaterialBaseAdsFragment ads) {
        return BrowseSession.find(ads.getView(), EmptyRecyclerView.class, view -> true);
    }

    private static int count(MaterialBaseAdsFragment ads) {
        return list(ads).getAdapter().getItemCount();
    }
}
