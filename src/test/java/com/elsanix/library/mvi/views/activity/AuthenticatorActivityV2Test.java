package com.elsanix.library.mvi.views.activity;

import static com.elsanix.library.mvi.views.drawer.DrawerHeaderSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.mvi.views.drawer.DrawerHeaderSession;
import com.elsanix.library.mvi.views.fragments.AccountCreatedFragment;
import com.elsanix.library.mvi.views.fragments.CreateAccountFragment;
import com.elsanix.library.mvi.views.fragments.ForgotPasswordFragment;
import com.elsanix.library.mvi.views.fragments.PasswordResetFragment;
import com.elsanix.library.mvi.views.fragments.SignInFragment;
import com.elsanix.library.mvi.views.fragments.WebFragment;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account pages that a tap on the drawer header of a user with no account opens (the system's add-account
 * request), against the site stand-in: a wrong password, create an account and sign in with it, reset a password,
 * the site's own sign-in page from the toolbar (DrawerHeaderViewTest has the other account jobs).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityV2Test {
    private DrawerHeaderSession main;
    private AuthenticatorActivityV2 activity;

    @Before
    public void openTheAuthenticatorFromTheHeader() throws Exception {
        main = new DrawerHeaderSession();
        activity = main.addAccount();
    }

    @After
    public void close() {
        main.close();
    }

    /** Runs the main looper (and the answers that background threads post to it) until the page shows and is ready. */
    private <T extends Fragment> T page(Class<T> type, Predicate<View> ready) {
        return BrowseSession.await(type.getSimpleName() + " shown", 30_000, () -> {
            Fragment host = activity.getSupportFragmentManager().findFragmentByTag("AUTHENTICATOR");
            Fragment page = host == null ? null : host.getChildFragmentManager().findFragmentById(R.id.authenticatorPagesContainer);
            return type.isInstance(page) && page.getView() != null && ready.test(page.getView()) ? type.cast(page) : null;
        });
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void signIn(String email, String password) {
        View form = page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer)).getView();
        ((TextView) form.findViewById(R.id.signInHandleInputView)).setText(email);
        ((TextView) form.findViewById(R.id.signInPasswordInputView)).setText(password);
        form.findViewById(R.id.signInButton).performClick();
    }

    @Test
    public void aWrongPasswordShowsTheSitesError() {
        signIn("anna@example.com", "wrong");
        page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer)
                && find(activity.getWindow().getDecorView(), t -> t instanceof TextView
                && String.valueOf(((TextView) t).getText()).contains("Incorrect email or password.")) != null);
        assertEquals(0, AccountManager.get(activity).getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length);
    }

    /** The site's sign-up takes only the email: the account has no password until one is set, and signs in without. */
    @Test
    public void aNewUserCreatesAnAccountAndSignsInWithIt() {
        page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer)).getView().findViewById(R.id.signInCreateAccountButton).performClick();
        View form = page(CreateAccountFragment.class, v -> shown(v, R.id.createAccountInputsContainer)).getView();
        ((TextView) form.findViewById(R.id.createAccountEmailInputView)).setText("ben@example.com");
        form.findViewById(R.id.createAccountButton).performClick();
        View created = page(AccountCreatedFragment.class, v -> true).getView();
        assertNotNull(find(created, t -> t instanceof TextView && String.valueOf(((TextView) t).getText()).contains("ben@example.com")));

        created.findViewById(R.id.accountCreatedSignInButton).performClick();
        main.signIn("ben@example.com", "");
        main.headerShows("ben@example.com");
    }

    @Test
    public void aForgottenPasswordIsReset() {
        page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer)).getView().findViewById(R.id.signInForgotPasswordButton).performClick();
        View form = page(ForgotPasswordFragment.class, v -> shown(v, R.id.forgotPasswordInputsContainer)).getView();
        ((TextView) form.findViewById(R.id.forgotPasswordEmailInputView)).setText("anna@example.com");
        form.findViewById(R.id.forgotPasswordResetButton).performClick();
        View reset = page(PasswordResetFragment.class, v -> true).getView();
        assertNotNull(find(reset, t -> t instanceof TextView && String.valueOf(((TextView) t).getText()).contains("anna@example.com")));
    }

    /** The sign-in page's toolbar item opens the site's sign-in page in the web view; its back arrow returns to the form. */
    @Test
    public void theToolbarOpensTheSitesSignInPageAndItsArrowGoesBack() {
        page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer));
        BrowseSession.tapToolbarItem(activity, R.string.id_menu_web_view);
        page(WebFragment.class, v -> String.valueOf(shadowOf((WebView) v.findViewById(R.id.webPageView)).getLastLoadedUrl()).endsWith("/login"));
        BrowseSession.tapNavigation(activity);
        page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer));
    }
}
