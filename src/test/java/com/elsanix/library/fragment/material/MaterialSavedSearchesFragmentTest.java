package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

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
     * opens its ads and is deleted.
     */
    @Test
    public void aSearchSavedFromTheAdsPageIsListedInSavedSearchesOpensItsAdsAndIsDeleted() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            // told of new matches (daily): the agents server keeps an agent of the search
            saveFromAdsPage(session);

            ((MaterialMainActivity) session.main).drawerItemSelected(null, PageType.searches, false);
            MaterialSavedSearchesFragment saved = session.awaitPage(MaterialSavedSearchesFragment.class);
            session.await("the saved search", () -> String.join("\n", BrowseSession.texts(saved.getListView())).contains("My bikes"));
            List<Map<String, Object>> agents = session.agents.agentsOf(LLAgentsClient.getInstance().getClientId());
            assertEquals("[My bikes bia one_per_day {max_price=200}]", agents.stream()
                    .map(agent -> agent.get("display_name") + " " + agent.get("category") + " " + agent.get("freq") + " " + agent.get("params")).collect(Collectors.toList()).toString());

            // opened, it shows the ads under its maximum price (the filters the main screen holds are cleared first)
            saved.getListView().getChildAt(0).performClick();
            MaterialSavedSearchAdsFragment found = session.awaitPage(MaterialSavedSearchAdsFragment.class);
            session.await("the saved search's ads", () -> found.getRecyclerView().getAdapter().getItemCount() == 3);
            String rows = String.join("\n", BrowseSession.rows(found));
            assertTrue(rows, rows.contains("Beach Cruiser Bike") && !rows.contains("Mountain Bike"));

            // deleted from its row's menu, it leaves the list and the agents server
            ((MaterialMainActivity) session.main).drawerItemSelected(null, PageType.searches, false);
            MaterialSavedSearchesFragment list = session.awaitPage(MaterialSavedSearchesFragment.class);
            session.await("the saved search", () -> list.getListView().getChildCount() == 1);
            list.getListView().getChildAt(0).findViewById(R.id.edit_search_button).performClick();
            session.await("the row's menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            ListView items = BrowseSession.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, view -> true);
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == R.id.delete_ss_action) {
                    items.performItemClick(null, i, i);
                }
            }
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

    /**
     * Saves the search of the bicycles of two areas under $200 from the ads page's save button as "My bikes", told of
     * new matches (daily), and waits until it is stored.
     */
    private static void saveFromAdsPage(BrowseSession session) throws Exception {
        MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
        session.await("the ads of both areas", () -> ads.getRecyclerView().getAdapter().getItemCount() == 4);
        session.filterByMaximumPrice(ads, "200");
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
