/*
 * Drives the filters screen from an ads list: it opens the bikes list, waits for its first three
 * prices, opens the filters screen, finds the "Sort By" choice field, picks "price, lowest first"
 * in its dialog, confirms, and waits for the list to reorder. The two helpers find a dialog
 * option's position by its text and pull the dollar lines out of the rendered rows.
 */
package com.elsanix.library.view.search.material;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.fragment.material.MaterialBaseAdsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The filters screen's choice fields, from the ads list. */
@RunWith(RobolectricTestRunner.class)
public class MaterialSelectFieldViewTest {

    @Test
    public void sortingByLowestPriceFirstOrdersTheAds() throws Exception {
        // Try-with-resources closes the session when the test ends and also when an await throws.
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay");
            // the bikes of SF bay area come newest first ($25 is on the next page)
            session.await("the ads", () -> firstPrices(ads).equals(List.of("$220", "$40", "$350")));
            BrowseSession.tapToolbarItem(session.main, R.id.action_filters);
            FragmentActivity filters = session.startedScreen();
            MaterialSelectFieldView[] sort = new MaterialSelectFieldView[1];
            // The one-slot array lets the lambda hand the found field out, since a lambda can only
            // capture effectively final locals; the await keeps retrying until the filters screen
            // has built the field.
            session.await("the sort field", () -> (sort[0] = BrowseSession.find(filters.getWindow().getDecorView(),
                    MaterialSelectFieldView.class, field -> BrowseSession.texts(field).contains("Sort By"))) != null);

            sort[0].performClick();
            ListView options = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
            // performItemClick needs the row's view, and a ListView only creates row views during
            // layout, so the dialog's list is measured and laid out by hand at a fixed 480 by 800
            // size first.
            options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            options.layout(0, 0, 480, 800);
            int lowestFirst = position(options, "price, lowest first");
            // The same index serves as both the position and the id of the clicked item.
            options.performItemClick(options.getChildAt(lowestFirst), lowestFirst, lowestFirst);
            BrowseSession.tapToolbarItem(filters, R.id.action_done_search_filters);

            // After sorting, the $25 ad that was on the next page leads the list, so the expected
            // prices go $25, $40, $220.
            session.await("the ads by price", () -> firstPrices(ads).equals(List.of("$25", "$40", "$220")));
        }
    }

    /**
     * Returns the first adapter position whose item text contains the given text; when none does,
     * it throws an AssertionError naming the text rather than returning -1.
     */
    private static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text);
    }

    /** The prices of the first three ads of the list. */
    private static List<String> firstPrices(MaterialBaseAdsFragment ads) {
        List<String> out = new ArrayList<>();
        for (String row : BrowseSession.rows(ads)) {
            // Every line of a row that starts with "$" counts as a price, so a row with two such
            // lines adds two entries.
            for (String line : row.split("\n")) {
                if (line.startsWith("$")) {
                    out.add(line.trim());
                }
            }
        }
        // The list is cut to at most three entries; with only two prices found, the two-element
        // list never equals a three-element expectation, so the await keeps waiting.
        return out.subList(0, Math.min(3, out.size()));
    }
}
