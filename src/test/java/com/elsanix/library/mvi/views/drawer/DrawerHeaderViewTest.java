package com.elsanix.library.mvi.views.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer header of the main screen, against the site stand-in: a new user adds an account from it and signs in (the
 * main screen paused and stopped under the authenticator), and the drawer offers the signed-in user's rows (and the
 * signed-out ones once the phone's settings remove the account while the app is in the background); signs out
 * from the account settings page (the drawer offers the signed-out rows again) and signs in again by picking the
 * account among the rows that the header's tap shows in the drawer; adds a second account from those rows while the
 * first is signed in and switches between them (each also after the app has been in the background); changes the
 * password on the account settings page and signs in with the new one (the site refuses the one the system keeps);
 * deactivates the account.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerHeaderViewTest {
    private static final String SITE = "http://127.0.0.1";
    private DrawerHeaderSession main;

    @After
    public void close() {
        if (main != null) main.close();
    }

    /** The drawer's Account section of a signed-in user. */
    private static final int[] SIGNED_IN_ROWS = {R.string.fragment_post_title, R.string.fragment_my_account_postings,
            R.string.fragment_my_account_drafts, R.string.fragment_my_account_settings};

    private void signInFromTheHeader(String email, String password) throws Exception {
        main = new DrawerHeaderSession();
        addAndSignIn(email, password);
    }

    /** A tap on the header that offers to add an account, then the sign-in in the authenticator it opens. */
    private void addAndSignIn(String email, String password) {
        main.addAccount();
        main.signIn(email, password);
        main.headerShows(email);
    }

    private void signOut() {
        main.accountSettingsRow(main.session.main.getString(R.string.fragment_my_accounts_sign_out));
        main.headerShows(main.session.main.getString(R.string.common_sign_in));
    }

    @Test
    public void aNewUserAddsAnAccountFromTheHeaderAndSignsIn() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        assertEquals("anna@example.com", main.accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE)[0].name);
        main.accountRows(SIGNED_IN_ROWS);

        // The phone's settings in front remove the account: the app hears of it while the main screen is paused.
        main.session.sendToBackground();
        main.accounts.removeAccountExplicitly(main.accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE)[0]);
        main.headerShows(main.session.main.getString(R.string.fragment_my_accounts_add_account));
        main.session.backToMain();
        main.accountRows(R.string.fragment_my_accounts_post_without_account_label);

        addAndSignIn("anna@example.com", "secret1");
        main.accountRows(SIGNED_IN_ROWS);
    }

    @Test
    public void theUserSignsOutAndSignsInAgainByPickingTheAccount() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        signOut();
        main.accountRows(R.string.fragment_my_accounts_post_without_account_label);
        assertEquals("", Prefs.i().p().lastSelectedMail().get());
        assertEquals(1, main.accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length);

        main.pick("anna@example.com");
        main.headerShows("anna@example.com");

        signOut();
        main.session.sendToBackground();
        main.session.backToMain();
        main.pick("anna@example.com");
        main.headerShows("anna@example.com");
    }

    @Test
    public void aSecondAccountAddedWhileTheFirstIsSignedInAndTheHeaderSwitchesBetweenThem() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        main.session.sendToBackground();
        main.session.backToMain();
        main.pick(main.session.main.getString(R.string.fragment_add_account_title));
        main.authenticator();
        main.signIn("carl@example.com", "secret2");
        main.headerShows("carl@example.com");

        main.pick("anna@example.com");
        main.headerShows("anna@example.com");
        main.pick("carl@example.com");
        main.headerShows("carl@example.com");
    }

    /** Changes the password on the site's page, then the site refuses the one the system keeps: the app asks for it. */
    @Test
    public void theNewPasswordSignsInAfterAChangeOnTheAccountSettingsPage() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        main.accountSettingsRow(main.session.main.getString(R.string.fragment_my_account_settings_password));
        String answer = main.sendTheWebPagesForm(SITE + "/login/changepassword", "currentPassword=secret1&newPassword=secret9");
        assertTrue(answer, answer.contains("The password of anna@example.com has been changed."));
        theNextSignInAsksForThePassword();

        main.authenticator();
        View form = main.signInForm();
        assertEquals("anna@example.com", String.valueOf(((TextView) form.findViewById(R.id.signInHandleInputView)).getText()));
        main.signIn("anna@example.com", "secret9");
        main.headerShows("anna@example.com");
    }

    /** After the site's deactivate page, the site takes the password that the system keeps no more: the app asks for one. */
    @Test
    public void theAccountDeactivatedOnTheAccountSettingsPageSignsInNoMore() throws Exception {
        signInFromTheHeader("anna@example.com", "secret1");
        main.accountSettingsRow(main.session.main.getString(R.string.fragment_my_account_settings_deactivate));
        String answer = main.sendTheWebPagesForm(SITE + "/login/deactivate", "confirm=yes");
        assertTrue(answer, answer.contains("The account anna@example.com has been deactivated."));
        theNextSignInAsksForThePassword();
    }

    /** Signs out and picks anna's account: the site refuses the password the system keeps, and the app asks to add it again. */
    private void theNextSignInAsksForThePassword() {
        signOut();
        main.pick("anna@example.com");
        main.await("the request to add anna's account", () -> shadowOf(main.accounts).peekNextAddAccountOptions() != null);
    }
}
