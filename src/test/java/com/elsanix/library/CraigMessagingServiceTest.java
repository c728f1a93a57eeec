/*
 * Drives CraigMessagingService as the system would: onNewToken and onMessageReceived run on the
 * single-thread executor fcm, and the main looper is then idled so that work posted there runs. A
 * local AgentsServer and SiteServer are started once for the class. setUp points the client at the
 * agents server, creates the service and the device cookie manager, and clears the push manager
 * singleton; after each test the WorkManager statics are cleared. The tests cover registration,
 * the notification that a push shows together with its tap intent and acknowledgement, the pushes
 * that are ignored, and the saved-search path. On that path, a push naming agents starts works
 * tagged "user_agents", which search the site through the proxy and post one notification per
 * search that has new ads.
 */
package com.elsanix.library;

import static com.elsanix.library.fragment.material.BrowseSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.register.RegisterRestPlugin;
import com.elsanix.library.activity.SplashActivity_;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.fragment.material.MaterialSavedSearchAdsFragment;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.manager.PushNotificationManager_;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.google.firebase.messaging.RemoteMessage;
import com.velvetro.utils.common.managers.FileManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;
import androidx.work.impl.constraints.trackers.Trackers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import agents.AgentsServer;
import site.SiteServer;

/**
 * Pushes reach the app as the system delivers them: the messaging service's onNewToken and onMessageReceived, called
 * off the main thread, with the agents stand-in (and the site stand-in for the saved-search alerts).
 */
@RunWith(RobolectricTestRunner.class)
public class CraigMessagingServiceTest {
    private static AgentsServer agents;
    private static SiteServer site;
    /**
     * All service and content-provider calls go through this one background thread. They therefore
     * run off the main thread, one at a time, in the order they were submitted.
     */
    private final ExecutorService fcm = Executors.newSingleThreadExecutor();
    private Application app;
    private CraigMessagingService service;

    @BeforeClass
    public static void startServers() throws Exception {
        agents = new AgentsServer(AgentsServer.DEFAULT_SECRET).start(0);
        site = SiteServer.start(0);
    }

    @AfterClass
    public static void stopServers() {
        agents.stop();
        site.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FileManager.getInstance(app);
        // ANDROID_ID is set to "device-1", which the token test expects back as device_id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        LLAgentsClient.getInstance().configure().server(agents.root()).secret(AgentsServer.DEFAULT_SECRET).apply();
        service = Robolectric.setupService(CraigMessagingService.class);
        AppLauncher.deviceCookieManager();
        // the test run is one process for many applications: the push manager, which sends a token once a process,
        // starts anew as it does in a new process
        Field pushManager = PushNotificationManager_.class.getDeclaredField("instance_");
        pushManager.setAccessible(true);
        pushManager.set(null, null);
    }

    @After
    public void resetWorkManager() {
        // Clearing these statics means no WorkManager from this test carries over into the next
        // one.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(Trackers.class, "sInstance", null); // they watch the test's network
    }

    private void deliver(String payload) throws Exception {
        // The data holds a single "payload" key whose value is the push's JSON text.
        RemoteMessage message = new RemoteMessage.Builder("sender@gcm.googleapis.com").addData("payload", payload).build();
        // get() waits until onMessageReceived returns. Idling the main looper then runs what the
        // service posted there, so notifications() sees the result.
        fcm.submit(() -> service.onMessageReceived(message)).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers on fcm and returns the new client id. If register returns null, the
     * NullPointerException comes out of get() wrapped in an ExecutionException.
     */
    private String register() throws Exception {
        RegisterRestPlugin plugin = LLAgentsClient.getInstance().pickPlugin(RegisterRestPlugin.class);
        return fcm.submit(() -> plugin.register(null).getClientId()).get();
    }

    /** A search saved with an agent as the saved searches' edit dialog saves it: the agent created, then the search kept. */
    private Search savedSearch(String name, String query, String href) throws Exception {
        SearchFieldsState state = new SearchFieldsState();
        state.put("query", new JSONValue(query));
        Search search = new Search().setHref(href).setQuery(query).setName(name).setSearchFieldsState(state);
        SearchRestPluginInterface plugin = LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
        // The category abbreviation is looked up from the href on fcm, as is the agent creation
        // below.
        String category = fcm.submit(() -> ContentProvidersHelper.categories().byHref(href).getAbbr()).get();
        // The agent is created with the "one_per_hour" frequency. Its id is put on the search
        // before saving, so the saved row can be found again by agent id.
        search.setAgentId(fcm.submit(() -> plugin.create(search, category, "one_per_hour").getId()).get());
        ContentProvidersHelper.savedSearches().save(search); // in the background
        // save returns before the row is written, so the provider is polled on fcm for up to 30
        // 000 ms until byAgentId finds the row.
        return await("the agent's saved search", 30_000,
                () -> fcm.submit(() -> ContentProvidersHelper.savedSearches().byAgentId(search.getAgentId())).get());
    }

    /** The notifications that the app shows, less the group summaries. */
    private List<Notification> notifications() {
        List<Notification> shown = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Group summaries are skipped, so the list holds only the notifications of single
            // pushes or searches, and counts mean one per search.
            if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0) shown.add(notification);
        }
        return shown;
    }

    @Test
    public void aNewTokenRegistersTheDeviceAndSendsItsSettings() throws Exception {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // The future is not awaited: onNewToken keeps running while the test polls for the client
        // id and the settings.
        fcm.submit(() -> service.onNewToken("token-1"));

        String clientId = await("the client id", 30_000, () -> {
            String id = LLAgentsClient.getInstance().getClientId();
            return id.isEmpty() ? null : id;
        });
        // The test waits until the server holds "token-1" as this client's device_push_token, then
        // checks the device id that was sent with it.
        Map<String, Object> settings = await("the device's settings with its token", 30_000, () -> {
            Map<String, Object> kept = agents.settingsOf(clientId);
            return "token-1".equals(kept.get("device_push_token")) ? kept : null;
        });
        assertEquals("device-1", settings.get("device_id"));
        activity.stop();
    }

    @Test
    public void aBroadcastPushShowsANotificationWhoseTapOpensTheAppAtItsLinkAndAcknowledgesIt() throws Exception {
        String clientId = register();
        // This is a broadcast push: origin llbcast, a title, a link, campaign and notification
        // ids, and the alert text under aps.alert.
        deliver("{\"origin\":\"llbcast\",\"title\":\"News\",\"url\":\"llcraig://searches\",\"campaign_id\":\"c-1\","
                + "\"notification_id\":\"n-1\",\"aps\":{\"alert\":\"Saved searches got better\"}}");

        // The title comes from "title" and the text from aps.alert. The tap's intent is
        // ACTION_VIEW on the push's url, and it resolves to SplashActivity_.
        Notification shown = notifications().get(0);
        assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Saved searches got better", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("llcraig://searches", tap.getDataString());
        assertEquals(SplashActivity_.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

        // Starting the splash with the tap intent is what sends the acknowledgement. The first one
        // the server keeps must carry the push's campaign id, its notification id and the
        // registered client id.
        Robolectric.buildActivity(SplashActivity_.class, tap).setup();
        Map<String, Object> ack = await("the push's acknowledgement", 30_000, () -> agents.acks().isEmpty() ? null : agents.acks().get(0));
        assertEquals("c-1", ack.get("campaign_id"));
        assertEquals("n-1", ack.get("notification_id"));
        assertEquals(clientId, ack.get("client_id"));
        // The splash goes on to start another activity, and that activity is polled for here.
        assertNotNull(await("the screen the tap opens", 30_000, () -> shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void aPushOfAnUnknownTypeIsIgnored() throws Exception {
        register(); // the service tracks each push it gets, and that call waits for the client id
        // An origin outside the known types must not post any notification.
        deliver("{\"origin\":\"somebody-else\",\"aps\":{\"alert\":\"hello\"}}");

        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aZendeskPushWithoutAnAlertIsIgnored() throws Exception {
        register();
        // A known origin with no aps.alert must not post a notification either.
        deliver("{\"origin\":\"zendesk\"}");

        assertTrue(notifications().isEmpty());
    }

    /**
     * The device as the saved-search alerts find it: WorkManager started, a validated network, the site reached through
     * the proxy setting, one favourite area and three searches with agents: bikes and tables, which the site has ads for
     * in sfbay, and pianos, which it has none for. Gives the push that names the three agents.
     */
    private String savedSearchesPush(String area) throws Exception {
        fcm.submit(() -> { // the tables are shared by the tests of a run: earlier ones leave areas, searches and known ads
            for (Location kept : ContentProvidersHelper.flocations().get()) ContentProvidersHelper.flocations().deleteSingle(kept);
            app.getContentResolver().delete(Contract.SavedSearch.contentUri, null, null);
            return app.getContentResolver().delete(Contract.KnownAd.contentUri, null, null);
        }).get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        // The network reports both INTERNET and VALIDATED on the active network, so the works'
        // network constraint can be met.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online); // the work waits for a network
        Robolectric.setupContentProvider(WorkManagerInitializer.class); // the system starts it with the process
        register();
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
        Location favourite = new Location();
        favourite.setLink("http://127.0.0.1/" + area);
        favourite.setUrl(favourite.getLink());
        ContentProvidersHelper.flocations().insertOrUpdate(favourite);
        // The payload's "s" object maps each agent id to 1. The three searches are created in
        // order: Bikes on "bia", Tables on "fuo" and Pianos on "bia".
        return "{\"origin\":\"llnsagents\",\"s\":{\"" + savedSearch("Bikes", "bike", "bia").getAgentId() + "\":1,\""
                + savedSearch("Tables", "table", "fuo").getAgentId() + "\":1,\"" + savedSearch("Pianos", "piano", "bia").getAgentId() + "\":1}}";
    }

    /** Delivers a saved-search push and waits until the work of each of its agents has run, and succeeded. */
    private void deliverAndRunWorks(String payload, int agents) throws Exception {
        WorkManager works = WorkManager.getInstance(app);
        // Pruning drops the finished works, so the tag query below counts only the works of this
        // delivery.
        works.pruneWork().getResult().get(); // forgets the works that ran before
        deliver(payload);
        // Any work that has not finished yet makes the lambda return null, and so does a count
        // other than agents. await therefore continues until all of them have ended.
        List<WorkInfo> done = await("the agents' works", 30_000, () -> {
            List<WorkInfo> infos = works.getWorkInfosByTag("user_agents").get();
            for (WorkInfo info : infos) if (!info.getState().isFinished()) return null;
            return infos.size() == agents ? infos : null;
        });
        // Every work must have SUCCEEDED. The main looper is then idled so that what the works
        // posted there runs before the notifications are read.
        for (WorkInfo info : done) assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Then the tap on the bikes' notification opens the app, through the splash, at the search's ads. */
    @Test
    public void aSavedSearchPushMakesTheWorkerSearchTheSiteAndPostOneNotificationPerSearchWithNewAds() throws Exception {
        // Three agents give three works: bikes, tables and pianos.
        deliverAndRunWorks(savedSearchesPush("sfbay"), 3);

        StringBuilder texts = new StringBuilder();
        Notification bikes = null;
        for (Notification notification : notifications()) {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            texts.append(text).append('\n');
            // The bikes notification is the one whose text ends in "for Bikes"; its pending intent
            // is sent below.
            if (text.toString().endsWith("for Bikes")) bikes = notification;
        }
        // Pianos finds no ads, so there are exactly two notifications: 3 new ads for Bikes and 1
        // new ad for Tables. The collected texts become the assertion message on failure.
        assertEquals(texts.toString(), 2, notifications().size());
        assertTrue(texts.toString(), texts.indexOf("3 new ads for Bikes") >= 0 && texts.indexOf("1 new ads for Tables") >= 0);

        AppLauncher launcher = new AppLauncher();
        bikes.contentIntent.send();
        launcher.next(); // the splash
        // After the splash, the launcher follows the started activities to the page shown in
        // R.id.activity_frame, which must be a MaterialSavedSearchAdsFragment.
        MaterialSavedSearchAdsFragment ads = launcher.page(launcher.nextPastTerms(), R.id.activity_frame, MaterialSavedSearchAdsFragment.class);
        // The rows load asynchronously, so they are polled until there are three. They are matched
        // in lower case against the three bike ads.
        List<String> rows = await("the bikes' ads", 30_000, () -> {
            List<String> shown = BrowseSession.rows(ads);
            return shown.size() == 3 ? shown : null;
        });
        String listed = String.join("\n", rows).toLowerCase();
        assertTrue(listed, listed.contains("road bike") && listed.contains("kids bike") && listed.contains("mountain bike"));
    }

    @Test
    public void aSavedSearchPushPostsNothingWhenTheSiteHasNoNewAds() throws Exception {
        // The same push, with the same agents, is delivered twice. Notifications from the first
        // run are cancelled, so only the second run's notifications are counted.
        String push = savedSearchesPush("sfbay");
        deliverAndRunWorks(push, 3);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();

        deliverAndRunWorks(push, 3); // the same ads again: the app knows them

        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aSavedSearchWhoseSearchFailsInEveryAreaIsRetriedLaterAndPostsNothing() throws Exception {
        // "atlantis" is an area the site lacks, so every search fails. deliver is used instead of
        // deliverAndRunWorks because these works do not finish.
        deliver(savedSearchesPush("atlantis")); // an area that the site does not have
        WorkManager works = WorkManager.getInstance(app);

        // Each of the three works must be ENQUEUED again with a run attempt count of 1: it ran
        // once and is waiting for a retry, having posted nothing.
        await("the agents' works, each run once and waiting for its next run", 30_000, () -> {
            List<WorkInfo> infos = works.getWorkInfosByTag("user_agents").get();
            for (WorkInfo info : infos) if (info.getState() != WorkInfo.State.ENQUEUED || info.getRunAttemptCount() != 1) return false;
            return infos.size() == 3;
        });
        assertTrue(notifications().isEmpty());
    }
}
