package com.elsanix.library.net.push;

import static com.elsanix.library.fragment.material.BrowseSession.await;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elsanix.agents.common.LLPrefs;
import com.elsanix.library.CraigMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import s3.S3Server;

/**
 * A logs push, delivered to the messaging service as the system delivers it (off the main thread), has the app
 * upload the log it keeps of the pushes it got to the push's bucket, under the device's client id, on the S3 server
 * that the setting s3.endpoint names.
 */
@RunWith(RobolectricTestRunner.class)
public class LogsUploadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLogsPushUploadsTheLogOfThePushesToItsBucketUnderTheClientId() throws Exception {
        S3Server s3 = new S3Server(folder.getRoot().toPath()).start(0);
        System.setProperty("s3.endpoint", s3.endpoint());
        try {
            Application app = RuntimeEnvironment.getApplication();
            LLPrefs.i().setClientId(app, "client-7");
            CraigMessagingService service = Robolectric.setupService(CraigMessagingService.class);
            RemoteMessage push = new RemoteMessage.Builder("sender@gcm.googleapis.com").addData("payload",
                    "{\"origin\":\"logs\",\"file_name\":\"notifications_logs.txt\",\"bucket\":\"app-logs\"}").build();
            Thread fcm = new Thread(() -> service.onMessageReceived(push));
            fcm.start();
            fcm.join();

            String uploaded = await("the log in the push's bucket", 10_000, () -> {
                Path object = s3.object("app-logs", "client-7.txt");
                String text = object != null ? new String(Files.readAllBytes(object), StandardCharsets.UTF_8) : "";
                return text.contains("\"bucket\":\"app-logs\"") ? text : null;
            });
            assertTrue(uploaded, uploaded.startsWith("on message recived\n{payload="));
        } finally {
            s3.stop(); // the setting stays on this machine
        }
    }
}
