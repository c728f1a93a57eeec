/*
 * Checks that a row view which is bound again drops the background colour of the listing it showed
 * before. The test gives the adapter two listings, a green one and one without colour data. It
 * creates a single holder and binds it to each position in turn, as recycling would.
 */
package com.elsanix.library.adapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.model.PostAccountColorData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostedListingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rows of the account's postings and drafts. */
@RunWith(RobolectricTestRunner.class)
public class PostManageAccountDataAdapterTest {

    /** A row that showed a coloured listing and is bound again to one without a colour shows no colour. */
    @Test
    public void aRecycledRowDropsTheColourOfItsFormerListing() {
        PostAccountColorData green = new PostAccountColorData();
        green.setColorName("green");
        PostedListingData active = new PostedListingData();
        active.setColorData(green);
        PostManageAccountData data = new PostManageAccountData();
        // Position 0 is the green listing; position 1 has no colour data at all.
        data.setPostedListings(new PostedListingData[]{active, new PostedListingData()});
        PostManageAccountDataAdapter adapter = new PostManageAccountDataAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(data);

        // One holder, view type 0, with a bare FrameLayout as parent; reusing it for both
        // positions stands for recycling.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertNotNull(row.itemView.getBackground());
        adapter.onBindViewHolder(row, 1);
        assertNull(row.itemView.getBackground());
    }
}
