package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.manager.MainScreenForAds;
import com.elsanix.library.model.Search;
import com.mopub.common.logging.MoPubLog;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.velvetro.aspects.services.MoPubAspect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ads list's native ad slots. The MoPub aspect wraps the list's adapter into MoPub's, which puts a slot in the
 * list only where MoPub's server gave positions and an ad came: in the free build, unpaid, the list asks MoPub for its
 * native unit's positions, gets none here (nothing goes out), and shows the ads alone, and MoPub's adapter goes with
 * the list's view. And a best-of list's title.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialBaseAdsFragmentTest {
    private static final String NATIVE_POSITIONS = "m/pos?id=placeholder-all-native";

    @Test
    public void theUnpaidListAsksMoPubForItsNativeSlotsAndShowsTheAdsAlone() throws Exception {
        List<String> log = moPubLog();
        int adapterId;
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay");
            session.await("the native unit's positions asked", () -> logged(log, NATIVE_POSITIONS));

            RecyclerView.Adapter<?> adapter = ads.getRecyclerView().getAdapter();
            assertTrue(adapter instanceof MoPubRecyclerAdapter);
            adapterId = ads.getAdapterId();
            assertSame(adapter, MoPubAspect.aspectOf().getMoPubRecyclerAdapters().get(adapterId));
            // the three bikes of SF bay area, and no slot
            session.await("the ads", () -> adapter.getItemCount() == 3);
        }
        // the list's view is gone: MoPub's adapter is destroyed and let go
        MainScreenForAds.idle();
        assertFalse(MoPubAspect.aspectOf().getMoPubRecyclerAdapters().containsKey(adapterId));
    }

    /**
     * The best-of list of the favourite area (no category of the stand-in's data leads to one, so no tap does: the
     * categories tab opens it as it opens a category's ads list) shows its title on its toolbar.
     */
    @Test
    public void aBestOfListShowsItsTitle() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            session.favoriteAreas("http://127.0.0.1/sfbay");
            MaterialCategoriesFragment tabs = session.awaitPage(MaterialCategoriesFragment.class);
            session.await("a category tab", () -> BrowseSession.tab(tabs, MaterialBaseCategoriesFragment.class) != null);
            Search search = new Search();
            search.setHref(session.main.getString(R.string.common_best_of_href));
            BrowseSession.tab(tabs, MaterialBaseCategoriesFragment.class).showAdsPage(search);
            session.awaitPage(MaterialBaseAdsFragment.class);
            session.await("the title", () -> BrowseSession.find(session.main.getWindow().getDecorView(), Toolbar.class,
                    bar -> BrowseSession.onScreen(bar) && "Best of".contentEquals(bar.getTitle())) != null);
        }
    }

    /** What MoPub logs from now on. */
    private static List<String> moPubLog() {
        List<String> log = new ArrayList<>();
        MoPubLog.addLogger((className, methodName, identifier, message) -> {
            synchronized (log) {
                log.add(message);
            }
        }, MoPubLog.LogLevel.DEBUG);
        return log;
    }

    private static boolean logged(List<String> log, String text) {
        synchronized (log) {
            return log.stream().anyMatch(message -> message.contains(text));
        }
    }
}
