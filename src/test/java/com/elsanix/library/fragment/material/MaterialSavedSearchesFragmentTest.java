package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.db.AgentsDb_;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.provider.ContentProvidersHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialSavedSearchesFragmentTest {

    /**
     * The ads page's search with a maximum price, saved from the page (told of new matches), is listed in saved searches,
     * opens its ads, is edited and is deleted.
     */
    @Test
    public void aSearchSavedFromTheAdsPageIsListedInSavedSearchesOpensItsAdsIsEditedAndIsDeleted() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            // told of new matches (daily): the agents server keeps an agent of the search
            saveFromAdsPage(session);

            BrowseSession.tapDrawerItem(session.main, R.id.nav_saved_searches);
            MaterialSavedSearchesFragment saved = session.awaitPage(MaterialSavedSearchesFragment.class);
            session.await("the saved search", () -> String.join("\n", BrowseSession.texts(saved.getListView())).contains("My bikes"));
            assertEquals("[My bikes bia one_per_day {max_price=200}]", agents(session).toString());

            // opened, it shows the ads under its maximum price (the filters the main screen holds are cleared first)
            saved.getListView().getChildAt(0).performClick();
            MaterialSavedSearchAdsFragment found = session.awaitPage(MaterialSavedSearchAdsFragment.class);
            session.await("the saved search's ads", () -> found.getRecyclerView().getAdapter().getItemCount() == 3);
            String rows = String.join("\n", BrowseSession.rows(found));
            assertTrue(rows, rows.contains("Beach Cruiser Bike") && !rows.contains("Mountain Bike"));

            // on its own toolbar (no empty bar above it), Filters opens the filters screen with the search's maximum
            // price, and Done closes it
            assertFalse(session.main.findViewById(R.id.compatible_toolbar).isShown());
            BrowseSession.tapToolbarItem(session.main, R.id.action_filters);
            FragmentActivity filters = session.startedScreen();
            session.await("the search's maximum price", () -> BrowseSession.find(filters.getWindow().getDecorView(), EditText.class,
                    field -> "max".contentEquals(field.getHint()) && "200".contentEquals(field.getText())) != null);
            BrowseSession.tapToolbarItem(filters, R.id.action_done_search_filters);
            session.backToMain();

            // back leads to the saved searches; renamed in the Edit dialog of its row's menu (once the agent's settings
            // are loaded) and told hourly, the list and the agents server show it so
            session.main.onBackPressed();
            MaterialSavedSearchesFragment list = session.awaitPage(MaterialSavedSearchesFragment.class);
            session.await("the saved search", () -> list.getListView().getChildCount() == 1);
            pickFromRowMenu(session, list, R.id.edit_ss_action);
            session.await("the edit dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
            session.await("the Save button", () -> edit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
            ((EditText) edit.findViewById(R.id.title)).setText("Cheap bikes");
            ((RadioButton) edit.findViewById(R.id.hourly)).setChecked(true);
            edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            session.await("the renamed search", () -> String.join("\n", BrowseSession.texts(list.getListView())).contains("Cheap bikes")
                    && agents(session).toString().contains("one_per_hour"));
            assertEquals("[Cheap bikes bia one_per_hour {max_price=200}]", agents(session).toString());

            // deleted from its row's menu, the search leaves the list and the agents server
            pickFromRowMenu(session, list, R.id.delete_ss_action);
            session.await("the empty list", () -> list.getListView().getAdapter().getItemCount() == 0
                    && session.agents.agentsOf(LLAgentsClient.getInstance().getClientId()).isEmpty());
        }
    }

    /**
     * Two searches saved one after the other from two categories, each with a query typed in its list's search field and a
     * maximum price, are stored and sent to the agents server with their own query and price; opened from the drawer's
     * Saved searches, each lists its ads.
     */
    @Test
    public void twoSearchesSavedOneAfterTheOtherKeepTheirOwnQueryAndPrice() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            session.favoriteAreas("http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
            MaterialBaseAdsFragment lofts = session.tapCategory("Housing", "Apartments / Housing For Rent");
            search(session, lofts, "loft", 3);
            session.filterByMaximumPrice("2400");
            session.await("the lofts under $2400", () -> lofts.getRecyclerView().getAdapter().getItemCount() == 2);
            save(session, lofts, "Lofts under 2400", R.id.daily);

            // the device's back shows the categories page again
            session.main.onBackPressed();
            MaterialBaseAdsFragment cameras = session.tapCategory("For Sale", "Electronics");
            search(session, cameras, "camera", 3);
            session.filterByMaximumPrice("200");
            session.await("the cameras under $200", () -> cameras.getRecyclerView().getAdapter().getItemCount() == 2);
            save(session, cameras, "Cheap cameras", R.id.hourly);

            session.await("both agents", () -> agents(session).size() == 2);
            assertEquals("[Lofts under 2400 apa one_per_day {max_price=2400, query=loft}, "
                    + "Cheap cameras ela one_per_hour {max_price=200, query=camera}]", agents(session).toString());
            Map<String, String> stored = storedFields();
            assertTrue(stored.toString(), stored.get("Lofts under 2400").contains("max_price:[{value: '2400'}]")
                    && stored.get("Lofts under 2400").contains("query:[{value: 'loft'}]"));
            assertTrue(stored.toString(), stored.get("Cheap cameras").contains("max_price:[{value: '200'}]")
                    && stored.get("Cheap cameras").contains("query:[{value: 'camera'}]"));

            BrowseSession.tapDrawerItem(session.main, R.id.nav_saved_searches);
            BrowseSession.awaitNoDrawer(session.main);
            String cheapCameras = openSaved(session, "Cheap cameras");
            assertTrue(cheapCameras, cheapCameras.contains("Film Camera, 35mm") && cheapCameras.contains("Camera Lens, 50mm"));
            // back leads to the saved searches
            session.main.onBackPressed();
            String loftsUnder2400 = openSaved(session, "Lofts under 2400");
            assertTrue(loftsUnder2400, loftsUnder2400.contains("Arts District Loft") && loftsUnder2400.contains("Loft Near The Ballpark"));
        }
    }

    /**
     * A saved search renamed and sent to the agents server without its agent's settings (as the reset of its count of
     * new matches is sent) changes the device's copy of its agent, which keeps its category, frequency and notifications.
     */
    @Test
    public void anAgentUpdatedWithoutItsSettingsKeepsThemOnTheDevice() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            saveFromAdsPage(session);
            CompletableFuture.runAsync(() -> {
                Search search = ContentProvidersHelper.savedSearches().get().get(0);
                search.setName("Cheap bikes");
                ((SearchRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class)).update(search.getAgentId(), search);
            }).get();
            assertEquals("Cheap bikes bia one_per_day true {max_price=200}", storedAgent());
        }
    }

    /** When the agents server refuses the search's agent, the user is told, and the search is saved without one. */
    @Test
    public void aSearchWhoseAgentTheServerRefusesIsSavedWithoutOne() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            // the app's requests no longer carry the server's secret
            LLAgentsClient.getInstance().configure().secret("another secret").apply();
            saveFromAdsPage(session);
            session.await("the toast", () -> ShadowToast.showedToast("The saved search could not be created."));
            assertEquals(0, ContentProvidersHelper.savedSearches().agentsCount());
        }
    }

    /** The agents that the agents server keeps for the device: name, category, frequency and parameters. */
    private static List<String> agents(BrowseSession session) {
        List<Map<String, Object>> agents = session.agents.agentsOf(LLAgentsClient.getInstance().getClientId());
        return agents.stream().map(agent -> agent.get("display_name") + " " + agent.get("category") + " " + agent.get("freq")
                + " " + agent.get("params")).collect(Collectors.toList());
    }

    /** The device's copy of the agent: name, category, frequency, told of new matches, and parameters; read off the main thread. */
    private static String storedAgent() {
        return CompletableFuture.supplyAsync(() -> {
            try (Cursor cursor = AgentsDb_.getInstance_(RuntimeEnvironment.getApplication()).getReadableDatabase()
                    .query("agents", null, null, null, null, null, null)) {
                SearchAgent agent = cursor.moveToFirst() ? SearchAgent.fromCursor(cursor) : null;
                return agent == null ? null : agent.getDisplayName() + " " + agent.getCategory() + " " + agent.getFreq() + " " + agent.isEnabled() + " " + agent.getParams();
            }
        }).join();
    }

    /** Picks the item of the first row's menu (its edit button). */
    private static void pickFromRowMenu(BrowseSession session, MaterialSavedSearchesFragment list, int item) {
        list.getListView().getChildAt(0).findViewById(R.id.edit_search_button).performClick();
        session.await("the row's menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView items = BrowseSession.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, view -> true);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == item) {
                items.performItemClick(null, i, i);
            }
        }
    }

    /**
     * Saves the search of the bicycles of two areas under $200 from the ads page's save button as "My bikes", told of
     * new matches (daily), and waits until it is stored.
     */
    private static void saveFromAdsPage(BrowseSession session) throws Exception {
        MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
        session.await("the ads of both areas", () -> ads.getRecyclerView().getAdapter().getItemCount() == 4);
        session.filterByMaximumPrice("200");
        session.await("the ads under $200", () -> ads.getRecyclerView().getAdapter().getItemCount() == 3);
        save(session, ads, "My bikes", R.id.daily);
    }

    /**
     * Taps the ads page's save button, and in its dialog names the search, asks to be told of new matches as often as the
     * frequency's button says and taps Save; waits until the search is stored.
     */
    private static void save(BrowseSession session, MaterialBaseAdsFragment ads, String name, int frequency) {
        int saved = ContentProvidersHelper.savedSearches().count();
        ads.getMaterialSaveSearch().performClick();
        session.await("the save dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText(name);
        ((Switch) dialog.findViewById(R.id.notify_me_new_matches)).setChecked(true);
        ((RadioButton) dialog.findViewById(frequency)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        session.await("the search saved", () -> ContentProvidersHelper.savedSearches().count() == saved + 1);
    }

    /**
     * Types the query in the ads page's search field and submits it, which the system hands the main screen as a search
     * intent; waits until the page lists as many ads.
     */
    private static void search(BrowseSession session, MaterialBaseAdsFragment ads, String query, int count) {
        BrowseSession.find(ads.getView(), EditText.class, field -> field.getId() == R.id.search_src_text).setText(query);
        session.deliver(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        session.await("the ads of " + query, () -> ads.getRecyclerView().getAdapter().getItemCount() == count);
    }

    /** On the saved searches page, taps the search's row: the rows of its ads page, once it lists two. */
    private static String openSaved(BrowseSession session, String name) {
        MaterialSavedSearchesFragment saved = session.awaitPage(MaterialSavedSearchesFragment.class);
        View[] row = new View[1];
        session.await("the row " + name, () -> (row[0] = BrowseSession.find(saved.getListView(), View.class, view -> view.getParent() == saved.getListView()
                && String.join("\n", BrowseSession.texts(view)).contains(name))) != null);
        row[0].performClick();
        MaterialSavedSearchAdsFragment found = session.awaitPage(MaterialSavedSearchAdsFragment.class);
        session.await("the ads of " + name, () -> found.getRecyclerView().getAdapter().getItemCount() == 2);
        return String.join("\n", BrowseSession.rows(found));
    }

    /** The stored saved searches' fields by name, read off the main thread as the app reads its database. */
    private static Map<String, String> storedFields() throws Exception {
        return CompletableFuture.supplyAsync(() -> ContentProvidersHelper.savedSearches().get().stream()
                .collect(Collectors.toMap(Search::getName, search -> String.valueOf(search.getSearchFieldsState())))).get();
    }
}
