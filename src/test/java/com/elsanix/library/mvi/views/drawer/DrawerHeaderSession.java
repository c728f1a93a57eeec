package com.elsanix.library.mvi.views.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.authenticator.CraigslistAuthenticator;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2;
import com.google.android.material.navigation.NavigationView;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen against the site stand-in (BrowseSession) and the header of its drawer, where the account jobs
 * start. The accounts that a test adds before it opens the session are there when the header first shows.
 */
public final class DrawerHeaderSession implements AutoCloseable {
    public final AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
    public final BrowseSession session;
    public final DrawerHeaderView header;

    public DrawerHeaderSession() throws Exception {
        session = new BrowseSession();
        NavigationView drawer = session.main.findViewById(R.id.nav_view);
        header = drawer.getHeaderView(0).findViewById(R.id.drawer_header_view);
    }

    public void await(String what, BooleanSupplier condition) {
        session.await(what, condition);
    }

    public void headerShows(String text) {
        await("the header shows " + text, () -> text.equals(String.valueOf(header.getAccountViewText().getText())));
    }

    /** A tap on the header of a user with no account: the app asks the system to add one. */
    public AuthenticatorActivityV2 addAccount() {
        shadowOf(accounts).addAuthenticator(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        headerShows(session.main.getString(R.string.fragment_my_accounts_add_account));
        header.getAccountViewText().performClick();
        return authenticator();
    }

    /**
     * The app's last request to add an account reached the system, which opens the activity that the app's authenticator
     * names (the system knows the authenticator from the manifest; Robolectric is told so).
     */
    public AuthenticatorActivityV2 authenticator() {
        shadowOf(accounts).addAuthenticator(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new CraigslistAuthenticator(session.main).addAccount(null, Constants.CRAIGSLIST_ACCOUNT_TYPE, null,
                null, shadowOf(accounts).getNextAddAccountOptions()).getParcelable(AccountManager.KEY_INTENT);
        return Robolectric.buildActivity(AuthenticatorActivityV2.class, intent).setup().get();
    }

    public static View find(View view, Predicate<View> test) {
        return BrowseSession.find(view, View.class, test::test);
    }

    @Override
    public void close() {
        session.close();
    }
}
