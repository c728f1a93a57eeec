package com.elsanix.library.mvi.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsanix.library.R;
import com.elsanix.library.authenticator.CraigslistAuthenticator;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.mvi.views.fragments.AccountCreatedFragment;
import com.elsanix.library.mvi.views.fragments.CreateAccountFragment;
import com.elsanix.library.mvi.views.fragments.ForgotPasswordFragment;
import com.elsanix.library.mvi.views.fragments.PasswordResetFragment;
import com.elsanix.library.mvi.views.fragments.SignInFragment;
import com.elsanix.library.mvi.views.fragments.SignedInFragment;

import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

/**
 * The account pages that the system's add-account request opens, against the site stand-in (the URL patterns of the
 * data part point at it): sign in, a wrong password, create an account, reset a password.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityV2Test {
    private static SiteServer site;
    private AuthenticatorActivityV2 activity;

    @BeforeClass
    public static void startSite() throws Exception {
        site = SiteServer.start(0);
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    /** Opens the activity as the system does for AccountManager.addAccount: from the intent of the app's authenticator. */
    @Before
    public void openTheAuthenticator() {
        // the app reaches the site through its own proxy setting
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
        Intent intent = new CraigslistAuthenticator(RuntimeEnvironment.getApplication())
                .addAccount(null, Constants.CRAIGSLIST_ACCOUNT_TYPE, null, null, null).getParcelable(AccountManager.KEY_INTENT);
        activity = Robolectric.buildActivity(AuthenticatorActivityV2.class, intent).setup().get();
    }

    /** Runs the main looper (and the answers that background threads post to it) until the page shows and is ready. */
    private <T extends Fragment> T page(Class<T> type, Predicate<View> ready) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = activity.getSupportFragmentManager().findFragmentByTag("AUTHENTICATOR");
            Fragment page = host == null ? null : host.getChildFragmentManager().findFragmentById(R.id.authenticatorPagesContainer);
            if (type.isInstance(page) && page.getView() != null && ready.test(page.getView())) return type.cast(page);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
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

    private void signIn(String email, String password) {
        View form = page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer)).getView();
        ((TextView) form.findViewById(R.id.signInHandleInputView)).setText(email);
        ((TextView) form.findViewById(R.id.signInPasswordInputView)).setText(password);
        form.findViewById(R.id.signInButton).performClick();
    }

    @Test
    public void signingInAddsTheSystemAccount() {
        signIn("anna@example.com", "secret1");
        page(SignedInFragment.class, v -> true);
        Account[] accounts = AccountManager.get(activity).getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        assertEquals("anna@example.com", accounts[0].name);
    }

    @Test
    public void aWrongPasswordShowsTheSitesError() {
        signIn("anna@example.com", "wrong");
        page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer)
                && find(activity.getWindow().getDecorView(), t -> t instanceof TextView
                && String.valueOf(((TextView) t).getText()).contains("Incorrect email or password.")) != null);
        assertEquals(0, AccountManager.get(activity).getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length);
    }

    @Test
    public void aNewUserCreatesAnAccount() {
        page(SignInFragment.class, v -> shown(v, R.id.signInInputsContainer)).getView().findViewById(R.id.signInCreateAccountButton).performClick();
        View form = page(CreateAccountFragment.class, v -> shown(v, R.id.createAccountInputsContainer)).getView();
        ((TextView) form.findViewById(R.id.createAccountEmailInputView)).setText("ben@example.com");
        form.findViewById(R.id.createAccountButton).performClick();
        View created = page(AccountCreatedFragment.class, v -> true).getView();
        assertNotNull(find(created, t -> t instanceof TextView && String.valueOf(((TextView) t).getText()).contains("ben@example.com")));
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
}
