package com.elsanix.library.mvi.views.drawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.authenticator.CraigslistAuthenticator;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen against the site stand-in (BrowseSession) and the header of its drawer, where the account jobs
 * start: the header's sign-in (the system's add-account request opens the app's authenticator), the drawer's account
 * list and its items, the account settings rows.
 */
public final class DrawerHeaderSession implements AutoCloseable {
    public final AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
    public final BrowseSession session;
    public final DrawerHeaderView header;
    private ActivityController<AuthenticatorActivityV2> authenticator;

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
        tapHeader();
        asksToWait();
        return authenticator();
    }

    /**
     * The app's last request to add an account reached the system, which opens the activity that the app's authenticator
     * names (the system knows the authenticator from the manifest; Robolectric is told so) over the main screen, paused
     * and stopped under it as on a phone.
     */
    public AuthenticatorActivityV2 authenticator() {
        shadowOf(accounts).addAuthenticator(Constants.CRAIGSLIST_ACCOUNT_TYPE);
        shadowOf(Looper.getMainLooper()).idle();
        session.sendToBackground();
        Intent intent = new CraigslistAuthenticator(session.main).addAccount(null, Constants.CRAIGSLIST_ACCOUNT_TYPE, null,
                null, shadowOf(accounts).getNextAddAccountOptions()).getParcelable(AccountManager.KEY_INTENT);
        authenticator = Robolectric.buildActivity(AuthenticatorActivityV2.class, intent).setup();
        return authenticator.get();
    }

    /**
     * Signs in on the sign-in form of the authenticator that the header opened, leaves the signed-in page by its exit
     * button, and the main screen comes back to the front, as the system brings it back when the authenticator ends.
     */
    public void signIn(String email, String password) {
        View form = signInForm();
        ((TextView) form.findViewById(R.id.signInHandleInputView)).setText(email);
        ((TextView) form.findViewById(R.id.signInPasswordInputView)).setText(password);
        form.findViewById(R.id.signInButton).performClick();
        await("the signed-in page", () -> form.findViewById(R.id.signedInExitButton) != null);
        form.findViewById(R.id.signedInExitButton).performClick();
        await("the end of the authenticator", () -> authenticator.get().isFinishing());
        authenticator.pause().stop().destroy();
        session.backToMain();
    }

    /** The authenticator's sign-in form, once it shows. */
    public View signInForm() {
        View form = authenticator.get().getWindow().getDecorView();
        await("the sign-in form", () -> find(form, v -> v.getId() == R.id.signInInputsContainer && v.getVisibility() == View.VISIBLE) != null);
        return form;
    }

    /** A tap on the header's text, in the drawer. */
    private void tapHeader() {
        BrowseSession.openDrawer(session.main);
        header.getAccountViewText().performClick();
    }

    /**
     * A tap on the header, and on the drawer's row that then shows the title (an account other than the one signed in,
     * "Add account").
     */
    public void pick(String title) {
        tapHeader();
        BrowseSession.tapDrawerRow(session.main, title);
        asksToWait();
    }

    /** The header's answer to a request to sign in or add an account, as soon as it is made. */
    private void asksToWait() {
        assertEquals(session.main.getString(R.string.common_please_wait), String.valueOf(header.getAccountViewText().getText()));
    }

    /** Opens the drawer and waits until its Account section shows the rows with the titles, and no other. */
    public void accountRows(int... titles) {
        BrowseSession.openDrawer(session.main);
        NavigationView drawer = session.main.findViewById(R.id.nav_view);
        Menu section = drawer.getMenu().findItem(R.id.nav_account_actions).getSubMenu();
        RecyclerView list = BrowseSession.find(drawer, RecyclerView.class, view -> true);
        List<String> expected = Arrays.stream(titles).mapToObj(session.main::getString).collect(Collectors.toList());
        List<String> rows = new ArrayList<>();
        try {
            BrowseSession.awaitDrawn(session.main, "the drawer's account rows", () -> {
                rows.clear();
                for (int i = 0; i < list.getChildCount(); i++) {
                    MenuItem item = list.getChildAt(i) instanceof NavigationMenuItemView
                            ? ((NavigationMenuItemView) list.getChildAt(i)).getItemData() : null;
                    if (item != null && list.getChildAt(i).isShown() && section.findItem(item.getItemId()) == item) {
                        rows.add(String.valueOf(item.getTitle()));
                    }
                }
                return expected.equals(rows);
            });
        } catch (AssertionError e) {
            throw new AssertionError("the drawer's account rows are " + rows + ", not " + expected, e);
        }
    }

    /** From the drawer, the account settings page, and a tap on its row that shows the text. */
    public void accountSettingsRow(String text) {
        BrowseSession.tapDrawerRow(session.main, session.main.getString(R.string.fragment_my_account_settings));
        View screen = session.main.getWindow().getDecorView();
        Predicate<View> shows = v -> v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()));
        await("the row " + text, () -> find(screen, shows) != null);
        View row = find(screen, shows);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Once the main screen's web page has loaded the address, sends what its form sends, as the page does (the
     * WebView runs no page here): the fields to the page's address, with the page's cookies, through the app's proxy;
     * the site's answer, the page that the WebView would show next.
     */
    public String sendTheWebPagesForm(String url, String fields) throws Exception {
        await("the web page at " + url, () -> {
            WebView page = (WebView) find(session.main.getWindow().getDecorView(), v -> v instanceof WebView && v.isShown());
            return page != null && url.equals(shadowOf(page).getLastLoadedUrl());
        });
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(Prefs.i().p().proxyHost().get(), Prefs.i().p().proxyPort().get())));
        post.setRequestMethod("POST");
        post.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(fields.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getResponseCode() < 400 ? post.getInputStream() : post.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static View find(View view, Predicate<View> test) {
        return BrowseSession.find(view, View.class, test::test);
    }

    @Override
    public void close() {
        session.close();
    }
}
