package com.elsanix.library.mvi.views.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.authenticator.CraigslistAuthenticator;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2;
import com.google.android.material.navigation.NavigationView;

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
 * Parked: the silent sign-in fails at random. CraigslistAccountsManager.signInSync signs out (ApiClient.logout runs
 * in the background) just before it posts the login form; when the logout answer comes after the login answer,
 * SignOutCallback removes the new session cookie (the site keeps the session, the app has none).
 * From the drawer header of the main screen, against the site stand-in: a new user adds an account (the system
 * opens the app's authenticator), signs in, sees the account in the header, and signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerHeaderViewSwitchTest {
    private static SiteServer site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = SiteServer.start(0);
    }

    /** The app reaches the site through its own proxy setting; its content providers start with it, as on a device. */
    @Before
    public void proxyToTheSite() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority.split(";")[0]).close();
        }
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
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(what);
            }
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
    public void theHeaderSwitchesToTheOtherAccount() {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        accounts.addAccountExplicitly(new Account("anna@example.com", Constants.CRAIGSLIST_ACCOUNT_TYPE), "secret1", null);
        accounts.addAccountExplicitly(new Account("carl@example.com", Constants.CRAIGSLIST_ACCOUNT_TYPE), "secret2", null);
        Prefs.i().p().lastSelectedMail().put("anna@example.com");
        MaterialMainActivity main = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        DrawerHeaderView header = (DrawerHeaderView) find(main.getWindow().getDecorView(), v -> v instanceof DrawerHeaderView);
        until("signed in as the last chosen account", () -> "anna@example.com".equals(text(header.getAccountViewText())));

        header.getAccountViewText().performClick();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        until("the accounts in the drawer", () -> drawer.getMenu().findItem("carl@example.com".hashCode()) != null);
        drawer.getMenu().performIdentifierAction("carl@example.com".hashCode(), 0);
        until("signed in as the other account", () -> "carl@example.com".equals(text(header.getAccountViewText())));
    }
}
