/*
 * Each test builds the main activity after AppLauncher.createProviders() and drives the settings
 * page or its proxy dialog on Robolectric's main looper. Recent searches are saved through the
 * platform's SearchRecentSuggestions and counted straight from the provider's suggestions.db file.
 * openSettings polls until the list is laid out and the saved search has landed, and position
 * turns a drawer item id into the list index used for clicks. The proxy tests open the dialog
 * through SidePanelDelegate and check what Prefs holds afterwards.
 */
package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.SidePanelDelegate;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.provider.SuggestionsContentProvider;
import com.elsanix.library.provider.SuggestionsContentProvider_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings page's actions: "clear recent searches" empties the recent searches that the search
 * box keeps in the app's suggestions provider, a switch shows and changes its setting, and the
 * proxy item's dialog saves the proxy that the app's requests go through.
 */
@RunWith(RobolectricTestRunner.class)
public class SidePanelTest {

    /**
     * Opens the file read-only on each call; a missing file means no search was saved yet, and
     * returning 0 there keeps openDatabase from failing on an absent file.
     */
    private static long recentSearches(Context context) {
        if (!context.getDatabasePath("suggestions.db").exists()) {
            return 0;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("suggestions.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "suggestions");
        } finally {
            // Closed every call, since openSettings may call this once per 50 ms poll for up to 20
            // s.
            db.close();
        }
    }

    /** Opens the settings page from the drawer and returns its list once filled (and the recent searches written). */
    private static ListView openSettings(MaterialMainActivity_ activity) throws InterruptedException {
        BrowseSession.tapDrawerItem(activity, R.id.nav_settings);
        ListView settings = null;
        // Waits at most 20 s for the list view, its adapter, laid-out rows and at least one saved
        // search; on timeout it returns what it has and the caller's assertions fail instead.
        for (long end = System.currentTimeMillis() + 20000; (settings == null || settings.getAdapter() == null
                || settings.getChildCount() == 0 || recentSearches(activity) == 0) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Runs main-looper tasks queued since the last pass, such as the fragment transaction
            // and the list's fill; the sleep gives worker threads time to write.
            shadowOf(Looper.getMainLooper()).idle();
            settings = activity.findViewById(R.id.settingsListView);
        }
        return settings;
    }

    /**
     * Returns the adapter index of the item with that id, or -1, casting every item to DrawerItem.
     * Callers hand it to getChildAt, which counts visible rows only, so it matches while the list
     * sits at its top with that row on screen.
     */
    private static int position(ListView settings, int itemId) {
        for (int i = 0; i < settings.getAdapter().getCount(); i++) {
            if (((DrawerItem) settings.getItemAtPosition(i)).getId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void clearRecentSearchesEmptiesThem() throws Exception {
        AppLauncher.createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        // Taken from the package manager's entry for the generated provider, so the query lands
        // where the app reads.
        String authority = activity.getPackageManager()
                .getProviderInfo(new ComponentName(activity, SuggestionsContentProvider_.class), 0).authority;
        // SearchRecentSuggestions writes on a worker thread, which is why openSettings also waits
        // for the row to appear.
        new SearchRecentSuggestions(activity, authority, SuggestionsContentProvider.DATABASE_MODE_QUERIES)
                .saveRecentQuery("bike", null);
        ListView settings = openSettings(activity);
        assertEquals(1, recentSearches(activity));

        int clear = position(settings, R.string.id_drawer_clear_recent_searches);
        // The index serves as both position and row id; the click reaches the list's item-click
        // listener as a tap does.
        settings.performItemClick(settings.getChildAt(clear), clear, clear);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, recentSearches(activity));
    }

    @Test
    public void theRecentSearchesSwitchShowsAndChangesTheSetting() throws Exception {
        AppLauncher.createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        // The authority is written out here, so it must match the provider's declared one.
        new SearchRecentSuggestions(activity, "com.brisatia.googleplay.craig.freever.provider.SuggestionsContentProvider",
                SuggestionsContentProvider.DATABASE_MODE_QUERIES).saveRecentQuery("bike", null);
        ListView settings = openSettings(activity);
        Switch show = (Switch) settings.getChildAt(position(settings, R.string.id_drawer_show_recent_searches))
                .findViewById(R.id.switcher);
        // Read rather than assumed, so the test holds for either default.
        boolean shown = Prefs.i().p().showRecentSearches().get();
        assertEquals(shown, show.isChecked());

        show.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(!shown, Prefs.i().p().showRecentSearches().get());
    }

    /** Opens the proxy dialog from the settings' proxy item and returns it. */
    private static AlertDialog openProxyDialog() {
        AppLauncher.createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        new SidePanelDelegate().onNavigationDrawerItemSelected(new DrawerItem.Builder().id(R.string.id_drawer_proxy).build());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("proxy_dialog");
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void theProxyDialogSavesTheProxySetting() throws Exception {
        AlertDialog alert = openProxyDialog();
        ((EditText) alert.findViewById(R.id.proxy_host)).setText("127.0.0.1");
        ((EditText) alert.findViewById(R.id.proxy_port)).setText("8888");
        ((Switch) alert.findViewById(R.id.enable_proxy)).setChecked(true);

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("127.0.0.1", Prefs.i().p().proxyHost().get());
        // The cast unboxes the stored Integer; with int and Integer arguments the assertEquals
        // overloads would be ambiguous.
        assertEquals(8888, (int) Prefs.i().p().proxyPort().get());
        assertTrue(Prefs.i().p().proxyEnabled().get());
    }

    /** Save with the port field cleared: the host is saved and the port stays as it was. */
    @Test
    public void theProxyDialogWithAClearedPortSavesTheHostAndKeepsThePort() throws Exception {
        // Seeded first so a kept port can be told apart from one the dialog wrote.
        Prefs.i().p().proxyPort().put(8888);
        AlertDialog alert = openProxyDialog();
        ((EditText) alert.findViewById(R.id.proxy_host)).setText("127.0.0.1");
        ((EditText) alert.findViewById(R.id.proxy_port)).setText("");

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("127.0.0.1", Prefs.i().p().proxyHost().get());
        assertEquals(8888, (int) Prefs.i().p().proxyPort().get());
    }
}
