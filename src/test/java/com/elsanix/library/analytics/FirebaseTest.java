package com.elsanix.library.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Switch;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.fragment.material.MaterialBaseAdsFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvetro.aspects.services.FirebaseAspect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import agents.AgentsServer;

/**
 * Firebase's woven event methods reach the served FirebaseAnalytics client, and so do the user's
 * attributes that the app tells as it starts and as the user changes what they count; a test-side
 * shadow observes its logEvent and setUserProperty calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.firebase.analytics", shadows = FirebaseTest.ShadowFirebaseAnalytics.class)
public class FirebaseTest {

    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        static final List<String> names = new ArrayList<>();
        static final List<Bundle> params = new ArrayList<>();
        public static final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());

        @Implementation
        protected static FirebaseAnalytics getInstance(Context context) {
            return Shadow.newInstanceOf(FirebaseAnalytics.class);
        }

        @Implementation
        protected void logEvent(String name, Bundle bundle) {
            names.add(name);
            params.add(bundle);
        }

        @Implementation
        protected void setUserProperty(String name, String value) {
            userProperties.put(name, value);
        }
    }

    @Before
    public void setUp() {
        ShadowFirebaseAnalytics.names.clear();
        ShadowFirebaseAnalytics.params.clear();
        ShadowFirebaseAnalytics.userProperties.clear();
        FirebaseAspect.aspectOf().beforeInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eventWithoutParameters() {
        Firebase.getInstance().favoriteAdded();

        assertEquals(List.of("favorite_added"), ShadowFirebaseAnalytics.names);
        assertTrue(ShadowFirebaseAnalytics.params.get(0).isEmpty());
    }

    @Test
    public void eventWithParametersBuiltFromTheArguments() {
        Firebase.getInstance().loginError("timeout");

        assertEquals(List.of("login_error"), ShadowFirebaseAnalytics.names);
        assertEquals("timeout", ShadowFirebaseAnalytics.params.get(0).getString("error"));
    }

    @Test
    public void failureInsideAnEventIsSwallowed() {
        Firebase.getInstance().adFlagged((FlagAdType) null);
        Firebase.getInstance().adFlagged(FlagAdType.BEST_OF);

        assertEquals(List.of("ad_flagged"), ShadowFirebaseAnalytics.names);
        assertEquals("Best of", ShadowFirebaseAnalytics.params.get(0).getString("flag_type"));
    }

    /** A first start, from the launcher past the terms, tells what the device holds and whether it has its client id. */
    @Test
    public void aFirstStartTellsTheUsersAttributes() throws Exception {
        // the device's id and the agents stand-in give the app its client id, as a phone's start does: the calls that
        // wait for it (this and the earlier test's application's) would hold every background thread of a two-core
        // machine, and the splash's next step behind them
        AgentsServer agents = new AgentsServer(AgentsServer.DEFAULT_SECRET).start(0);
        try {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            LLAgentsClient.getInstance().configure().server(agents.root()).secret(AgentsServer.DEFAULT_SECRET).apply();
            AppLauncher launcher = new AppLauncher();
            launcher.start(launcher.launcherIntent());
            launcher.nextPastTerms();

            BrowseSession.await("the start's attributes", 30_000, (Callable<Boolean>) () -> "0".equals(property("favorites_count"))
                    && "0".equals(property("saved_searches_count")) && property("has_client_id") != null);
        } finally {
            agents.stop();
        }
    }

    /** A search saved with the ads page's save button tells the count of saved searches. */
    @Test
    public void aSearchSavedFromTheAdsPageTellsTheCountOfSavedSearches() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
            session.await("the ads of both areas", () -> BrowseSession.rows(ads).size() == 4);
            ads.getView().findViewById(R.id.material_save_search).performClick();
            session.await("the save dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.title)).setText("My bikes");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            session.await("the count of saved searches", () -> "1".equals(property("saved_searches_count")));
        }
    }

    /** A new user's "near me" is on; turned off on the drawer's Locations page, the attribute follows. */
    @Test
    public void nearMeTurnedOffTellsTheAttribute() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            BrowseSession.tapDrawerItem(session.main, R.id.nav_locations);
            MaterialFavoriteLocationsFragment page = session.awaitPage(MaterialFavoriteLocationsFragment.class);
            session.await("the near me switch on", () -> BrowseSession.find(page.getView(), Switch.class, Switch::isChecked) != null);

            BrowseSession.find(page.getView(), Switch.class, s -> true).performClick();

            session.await("the attribute", () -> "false".equals(property("is_autolocation")));
        }
    }

    private static String property(String name) {
        return ShadowFirebaseAnalytics.userProperties.get(name);
    }
}
