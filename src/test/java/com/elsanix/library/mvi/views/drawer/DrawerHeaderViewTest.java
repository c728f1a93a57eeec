package com.elsanix.library.mvi.views.drawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.authenticator.CraigslistAuthenticator;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2;
import com.google.android.material.navigation.NavigationView;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawer header of the main screen, against the site stand-in: a new user adds an account from it (the system
 * opens the app's authenticator) and signs in, signs out from the account settings page, and switches between two
 * accounts from the drawer's account list.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerHeaderViewTest {
    private final AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
    private BrowseSession session;
    private DrawerHeaderView header;

    /** The main screen against the site stand-in, and its drawer header once it shows the accounts' state. */
    private void openTheMainScreen(String state) throws Exception {
        session = new BrowseSession();
        NavigationView drawer = session.main.findViewById(R.id.nav_view);
        header = drawer.getHeaderView(0).findViewById(R.id.drawer_header_view);
        headerShows(state);
    }

    @After
    public void close() {
        if (session != null) session.close();
    }

    private void headerShows(String text) {
        session.await("the header shows " + text, () -> text.equals(String.valueOf(header.getAccountViewText().getText())));
    }

    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A new user adds an account from the header and signs in with it. */
    private void signInFromTheHeader(String email, String password) throws Exception {
        // The system knows the app's authenticator from the manifest; Robolectric is told so.
        shadowOf(accounts).addAuthenticator(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        openTheMainScreen(RuntimeEnvironment.getApplication().getString(R.string.fragment_my_accounts_add_account));
        header.getAccountViewText().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request reached the system, which opens the activity that the app's authenticator names.
        Intent intent = new CraigslistAuthenticator(session.main).addAccount(null, Constants.CRAIGSLIST_ACCOUNT_TYPE, null,
                null, shadowOf(accounts).getNextAddAccountOptions()).getParcelable(AccountManager.KEY_INTENT);
        AuthenticatorActivityV2 authenticator = Robolectric.buildActivity(AuthenticatorActivityV2.class, intent).setup().get();
        View form = authenticator.getWindow().getDecorView();
        session.await("the sign-in form", () -> find(form, v -> v.getId() == R.id.signInInputsContainer && v.getVisibility() == View.VISIBLE) != null);
        ((TextView) form.findViewById(R.id.signInHandleInputView)).setText(email);
        ((TextView) form.findViewById(R.id.signInPasswordInputView)).setText(password);
        form.findViewById(R.id.signInButton).performClick();
        session.await("the system account", () -> accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length == 1);
        headerShows(email);
    }

    @Test
    public void aNewUserAddsAnAccountFromTheHeaderAndSignsIn() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        assertEquals("anna@example.com", accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE)[0].name);
    }

    @Test
    public void theUserSignsOutFromTheAccountSettingsPage() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        MaterialMainActivity main = (MaterialMainActivity) session.main;
        main.drawerItemSelected(null, PageType.accountSettings, false);
        String signOut = main.getString(R.string.fragment_my_accounts_sign_out);
        Predicate<View> signOutRow = v -> v instanceof TextView && signOut.equalsIgnoreCase(String.valueOf(((TextView) v).getText()));
        session.await("the sign-out row", () -> find(main.getWindow().getDecorView(), signOutRow) != null);
        View row = find(main.getWindow().getDecorView(), signOutRow);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        headerShows(main.getString(R.string.common_sign_in));
        assertEquals("", Prefs.i().p().lastSelectedMail().get());
        assertEquals(1, accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length);
    }

    @Test
    public void theHeaderSwitchesToTheOtherAccount() throws Exception {
        accounts.addAccountExplicitly(new Account("anna@example.com", Constants.CRAIGSLIST_ACCOUNT_TYPE), "secret1", null);
        accounts.addAccountExplicitly(new Account("carl@example.com", Constants.CRAIGSLIST_ACCOUNT_TYPE), "secret2", null);
        Prefs.i().p().lastSelectedMail().put("anna@example.com");
        openTheMainScreen("anna@example.com");

        header.getAccountViewText().performClick();
        NavigationView drawer = session.main.findViewById(R.id.nav_view);
        session.await("the accounts in the drawer", () -> drawer.getMenu().findItem("carl@example.com".hashCode()) != null);
        drawer.getMenu().performIdentifierAction("carl@example.com".hashCode(), 0);
        headerShows("carl@example.com");
    }
}
