package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.provider.ContentProvidersHelper;

import java.util.List;
import java.util.Map;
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

            ((MaterialMainActivity) session.main).drawerItemSelected(null, PageType.searches, false);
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
        ads.getMaterialSaveSearch().performClick();
        session.await("the save dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText("My bikes");
        ((Switch) dialog.findViewById(R.id.notify_me_new_matches)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        session.await("the search saved", () -> ContentProvidersHelper.savedSearches().count() == 1);
    }
}
