package com.elsanix.library.mvi.views.drawer;

import static com.elsanix.library.mvi.views.drawer.DrawerHeaderSession.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.PageType;
import com.google.android.material.navigation.NavigationView;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawer header of the main screen, against the site stand-in: a new user adds an account from it and signs in,
 * signs out from the account settings page, and switches between two accounts from the drawer's account list.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerHeaderViewTest {
    private DrawerHeaderSession main;

    @After
    public void close() {
        if (main != null) main.close();
    }

    private void signInFromTheHeader(String email, String password) throws Exception {
        main = new DrawerHeaderSession();
        View form = main.addAccount().getWindow().getDecorView();
        main.await("the sign-in form", () -> find(form, v -> v.getId() == R.id.signInInputsContainer && v.getVisibility() == View.VISIBLE) != null);
        ((TextView) form.findViewById(R.id.signInHandleInputView)).setText(email);
        ((TextView) form.findViewById(R.id.signInPasswordInputView)).setText(password);
        form.findViewById(R.id.signInButton).performClick();
        main.await("the system account", () -> main.accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length == 1);
        main.headerShows(email);
    }

    @Test
    public void aNewUserAddsAnAccountFromTheHeaderAndSignsIn() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        assertEquals("anna@example.com", main.accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE)[0].name);
    }

    @Test
    public void theUserSignsOutFromTheAccountSettingsPage() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        MaterialMainActivity activity = (MaterialMainActivity) main.session.main;
        activity.drawerItemSelected(null, PageType.accountSettings, false);
        String signOut = activity.getString(R.string.fragment_my_accounts_sign_out);
        Predicate<View> signOutRow = v -> v instanceof TextView && signOut.equalsIgnoreCase(String.valueOf(((TextView) v).getText()));
        main.await("the sign-out row", () -> find(activity.getWindow().getDecorView(), signOutRow) != null);
        View row = find(activity.getWindow().getDecorView(), signOutRow);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        main.headerShows(activity.getString(R.string.common_sign_in));
        assertEquals("", Prefs.i().p().lastSelectedMail().get());
        assertEquals(1, main.accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length);
    }

    /** Signs in as anna, whose password the site takes, then picks carl from the drawer's account list. */
    private void switchFromAnnaToCarl(String carlsPassword) throws Exception {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        accounts.addAccountExplicitly(new Account("anna@example.com", Constants.CRAIGSLIST_ACCOUNT_TYPE), "secret1", null);
        accounts.addAccountExplicitly(new Account("carl@example.com", Constants.CRAIGSLIST_ACCOUNT_TYPE), carlsPassword, null);
        Prefs.i().p().lastSelectedMail().put("anna@example.com");
        main = new DrawerHeaderSession();
        main.headerShows("anna@example.com");

        main.header.getAccountViewText().performClick();
        NavigationView drawer = main.session.main.findViewById(R.id.nav_view);
        main.await("the accounts in the drawer", () -> drawer.getMenu().findItem("carl@example.com".hashCode()) != null);
        drawer.getMenu().performIdentifierAction("carl@example.com".hashCode(), 0);
    }

    @Test
    public void theHeaderSwitchesToTheOtherAccount() throws Exception {
        switchFromAnnaToCarl("secret2");
        main.headerShows("carl@example.com");
    }

    /** The site refuses the password that the system keeps: the app asks for it again on the sign-in form. */
    @Test
    public void aSwitchThatTheSiteRefusesOpensTheSignInFormForThatAccount() throws Exception {
        switchFromAnnaToCarl("an old password");
        main.await("the request to add carl's account", () -> shadowOf(main.accounts).peekNextAddAccountOptions() != null);
        View form = main.authenticator().getWindow().getDecorView();
        main.await("the sign-in form", () -> find(form, v -> v.getId() == R.id.signInInputsContainer && v.getVisibility() == View.VISIBLE) != null);
        assertEquals("carl@example.com", String.valueOf(((TextView) form.findViewById(R.id.signInHandleInputView)).getText()));
    }
}
