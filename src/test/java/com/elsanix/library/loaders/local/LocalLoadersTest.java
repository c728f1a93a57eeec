package com.elsanix.library.loaders.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's local loader, registered with the page's LocalLoaderManager, gets the provider's rows: the favourite
 * locations loader gets the marked locations.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalLoadersTest {

    /**
     * Ends the agents calls that this test's application left waiting for a client id (no agents stand-in runs
     * here): they would hold the app's background pool for the rest of the test run. A waiting call looks at the
     * break once a second, and a new wait clears it, so it is given for a little over a second.
     */
    @After
    public void endTheAgentsWaits() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            LLAgentsClient.getInstance().breakCalls();
            Thread.sleep(100);
        }
    }

    @Test
    public void favoriteLocationsLoaderGetsTheMarkedLocations() throws Exception {
        Location sfbay = Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Contract.Location.contentUri, null,
                    "SELECT AREA WHERE LINK = %s", new String[]{"http://127.0.0.1/sfbay"}, null)) {
                return Location.fromCursor(c);
            }
        }).get();
        ContentProvidersHelper.flocations().insertOrUpdate(sfbay);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<List<String>> loaded = new AtomicReference<>();
        LocalLoaderManager loaders = new LocalLoaderManager(LoaderManager.getInstance(page));
        FavoriteLocationsLocalLoader favorites = new FavoriteLocationsLocalLoader() {
            @Override
            public Activity getActivity() {
                return page;
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                List<String> links = new ArrayList<>();
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    links.add(Location.fromCursor(cursor).getLink());
                }
                loaded.set(links);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        };
        try {
            loaders.registerLoader(favorites);
            loaders.initLoader(favorites.getId());
            for (int i = 0; i < 400 && loaded.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertNotNull(loaded.get());
            assertEquals(1, Collections.frequency(loaded.get(), "http://127.0.0.1/sfbay"));
        } finally {
            ContentProvidersHelper.flocations().deleteSingle(sfbay);
        }
    }
}
