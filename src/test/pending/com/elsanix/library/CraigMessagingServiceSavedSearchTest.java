package com.elsanix.library;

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
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.velvetro.utils.common.managers.FileManager;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import agents.AgentsServer;
import site.SiteServer;

/**
 * Parked: the saved-search alert. Runs as far as the worker's site search: WorkManager starts (its manifest provider,
 * which Robolectric does not start by itself), the push enqueues one work per saved search whose agent it names, and
 * the workers run once the network is validated; each site search then fails (the search URL keeps the location's
 * scheme, host and path, so the site stand-in is reached through the proxy setting, and the query comes from the
 * category's search filters, which need the categories data). Left: make the three searches reach the stand-in.
 *
 * Pushes reach the app as the system delivers them: the messaging service's onNewToken and onMessageReceived, called
 * off the main thread, with the agents stand-in (and the site stand-in for the saved-search alerts).
 */
@RunWith(RobolectricTestRunner.class)
public class CraigMessagingServiceSavedSearchTest {
    private static AgentsServer agents;
    private static SiteServer site;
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
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FileManager.getInstance(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        LLAgentsClient.getInstance().configure().server(agents.root()).secret(AgentsServer.DEFAULT_SECRET).apply();
        service = Robolectric.setupService(CraigMessagingService.class);
    }

    @After
    public void resetWorkManager() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    private static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private void deliver(String payload) throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("sender@gcm.googleapis.com").addData("payload", payload).build();
        fcm.submit(() -> service.onMessageReceived(message)).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String register() throws Exception {
        RegisterRestPlugin plugin = LLAgentsClient.getInstance().pickPlugin(RegisterRestPlugin.class);
        return fcm.submit(() -> plugin.register(null).getClientId()).get();
    }

    /** The notifications that the app shows, less the group summaries. */
    private List<Notification> notifications() {
        List<Notification> shown = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0) shown.add(notification);
        }
        return shown;
    }

    @Test
    public void aSavedSearchPushMakesTheWorkerSearchTheSiteAndPostOneNotificationPerSearchWithNewAds() throws Exception {
        Robolectric.setupContentProvider(WorkManagerInitializer.class); // the system starts it with the process
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online); // the work waits for a network
        register();
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
        Location sfbay = new Location();
        sfbay.setUrl("http://127.0.0.1/sfbay");
        ContentProvidersHelper.flocations().insertOrUpdate(sfbay);
        Search bikes = savedSearch("Bikes", "bike", "bia");
        Search tables = savedSearch("Tables", "table", "fuo");
        Search pianos = savedSearch("Pianos", "piano", "bia");

        deliver("{\"origin\":\"llnsagents\",\"s\":{\"" + bikes.getAgentId() + "\":1,\"" + tables.getAgentId() + "\":1,\""
                + pianos.getAgentId() + "\":1}}");

        List<Notification> shown = await(() -> notifications().size() >= 2 ? notifications() : null);
        Thread.sleep(500);
        assertEquals(2, notifications().size());
        StringBuilder texts = new StringBuilder();
        for (Notification notification : shown) {
            texts.append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        assertTrue(texts.toString(), texts.indexOf("Bikes") >= 0 && texts.indexOf("Tables") >= 0);
    }
}
