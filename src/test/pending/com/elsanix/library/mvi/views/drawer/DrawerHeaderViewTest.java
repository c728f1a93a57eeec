package com.elsanix.library.mvi.views.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.authenticator.CraigslistAuthenticator;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2;

import java.time.Duration;
import java.util.function.BooleanSupplier;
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
 * From the drawer header of the main screen, against the site stand-in: a new user adds an account (the system
 * opens the app's authenticator), signs in and sees the account in the header.
 * (The sign-out from the account settings page is parked in src/test/pending: DrawerHeaderViewSignOutTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerHeaderViewTest {
    private static SiteServer site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = SiteServer.start(0);
    }

    /** The app reaches the site through its own proxy setting; its content providers start with it, as on a device. */
    @Before
    public void proxyToTheSite() throws Exception {
        AppLauncher.createProviders();
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    private static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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

    private static String text(TextView view) {
        return String.valueOf(view.getText());
    }

    @Test
    public void aNewUserAddsAnAccountFromTheHeaderAndSignsIn() {
        // The system knows the app's authenticator from the manifest; Robolectric is told so.
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(accounts).addAuthenticator(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        MaterialMainActivity main = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        DrawerHeaderView header = (DrawerHeaderView) find(main.getWindow().getDecorView(), v -> v instanceof DrawerHeaderView);
        assertNotNull(header);
        String addAccount = main.getString(R.string.fragment_my_accounts_add_account);
        until("the header offers to add an account", () -> addAccount.equals(text(header.getAccountViewText())));

        header.getAccountViewText().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request reached the system, which opens the activity that the app's authenticator names.
        Intent intent = new CraigslistAuthenticator(main).addAccount(null, Constants.CRAIGSLIST_ACCOUNT_TYPE, null,
                null, shadowOf(accounts).getNextAddAccountOptions()).getParcelable(AccountManager.KEY_INTENT);
        AuthenticatorActivityV2 authenticator = Robolectric.buildActivity(AuthenticatorActivityV2.class, intent).setup().get();
        until("the sign-in form", () -> find(authenticator.getWindow().getDecorView(),
                v -> v.getId() == R.id.signInInputsContainer && v.getVisibility() == View.VISIBLE) != null);
        View form = authenticator.getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.signInHandleInputView)).setText("anna@example.com");
        ((TextView) form.findViewById(R.id.signInPasswordInputView)).setText("secret1");
        form.findViewById(R.id.signInButton).performClick();

        until("the system account", () -> accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length == 1);
        until("the header shows the account", () -> "anna@example.com".equals(text(header.getAccountViewText())));

        assertEquals(1, accounts.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE).length);
    }
}
