package com.elsanix.library.net.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.common.LLPrefs;
import com.elsanix.library.model.push.LogsPushNotification;
import com.velvetro.utils.common.managers.FileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import s3.S3Server;

@RunWith(RobolectricTestRunner.class)
public class LogsUploadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private S3Server s3;

    @Before
    public void startServer() throws Exception {
        s3 = new S3Server(folder.getRoot().toPath()).start(0);
        System.setProperty("logs.s3.endpoint", s3.endpoint());
    }

    @After
    public void stopServer() {
        s3.stop();
        System.clearProperty("logs.s3.endpoint");
    }

    @Test
    public void theLogFileThatAPushNamesGoesToItsBucketUnderTheClientId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LLAgentsClient.getInstance().configure().app(app).apply();
        LLPrefs.i().setClientId(app, "client-7");
        Files.write(FileManager.getInstance(app).getTempFile("notifications_logs.txt").toPath(),
                "on message recived\n".getBytes(StandardCharsets.UTF_8));

        LogsUploadTask task = new LogsUploadTask(LogsPushNotification.fromData(
                "{\"origin\":\"logs\",\"file_name\":\"notifications_logs.txt\",\"bucket\":\"app-logs\"}"));
        task.start();
        task.join();

        assertEquals("on message recived\n",
                new String(Files.readAllBytes(s3.object("app-logs", "client-7.txt")), StandardCharsets.UTF_8));
    }
}
