/*
 * Runs LLAgentsClient against a local AgentsServer that is started once for the class and shared
 * by both tests, together with the client singleton. configure points the client at that server
 * with the secret a test chooses. With the server's own secret, an activity start registers the
 * device and sends its settings. With another secret, the server refuses the registration, and the
 * client broadcasts the error code.
 */
package com.elsanix.agents.client;

import static com.elsanix.library.fragment.material.BrowseSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.elsanix.agents.plugin.register.RegisterRestPlugin;
import com.velvetro.utils.common.managers.FileManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import agents.AgentsServer;

@RunWith(RobolectricTestRunner.class)
public class LLAgentsClientTest {
    private static AgentsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; root() later gives the address that the
        // client is pointed at.
        server = new AgentsServer(AgentsServer.DEFAULT_SECRET).start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Sets ANDROID_ID to "device-1" before configuring, so the registered device id is known. The
     * first test expects that value back as device_id, with device_id_type "android_id".
     */
    private static Application configure(String secret) {
        Application app = RuntimeEnvironment.getApplication();
        FileManager.getInstance(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        LLAgentsClient.getInstance().configure().app(app).server(server.root()).secret(secret)
                .subdomain("demovendor").bundleId(app.getPackageName()).apply();
        return app;
    }

    @Test
    public void sessionStartRegistersTheDeviceAndSendsItsSettings() throws Exception {
        configure(AgentsServer.DEFAULT_SECRET);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        // await polls for up to 10 000 ms. The lambda returns null while the client id is still
        // empty, so waiting continues until registration gives it a value.
        String clientId = await("the client id", 10_000, () -> {
            String id = LLAgentsClient.getInstance().getClientId();
            return id.isEmpty() ? null : id;
        });
        // The test waits until the settings kept for that client id include "attributes". Only
        // then does it check the device fields and the night_pause flag.
        Map<String, Object> settings = await("the device's settings", 10_000, () -> {
            Map<String, Object> kept = server.settingsOf(clientId);
            return kept.containsKey("attributes") ? kept : null;
        });
        assertEquals("device-1", settings.get("device_id"));
        assertEquals("android_id", settings.get("device_id_type"));
        assertEquals(true, settings.get("night_pause"));
        assertTrue(((Map<?, ?>) settings.get("attributes")).containsKey("device_model"));
        activity.stop();
    }

    @Test
    public void aRequestTheServerRefusesIsBroadcastWithItsErrorCode() throws Exception {
        Application app = configure("another secret");
        RegisterRestPlugin plugin = LLAgentsClient.getInstance().pickPlugin(RegisterRestPlugin.class);
        // register runs on its own thread, and get() blocks until it finishes, so the checks below
        // see its result.
        Future<?> register = Executors.newSingleThreadExecutor().submit(() -> plugin.register(null));

        // A refused registration returns null and leaves the client id as the empty string.
        assertNull(register.get());
        assertEquals("", LLAgentsClient.getInstance().getClientId());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast carries the failure: the action com.elsanix.agents.LLAGENT_ERROR,
        // with the server's "invalid_token" code in its "data" extra.
        Intent error = sent.get(sent.size() - 1);
        assertEquals("com.elsanix.agents.LLAGENT_ERROR", error.getAction());
        assertEquals("invalid_token", error.getStringExtra("data"));
    }
}
