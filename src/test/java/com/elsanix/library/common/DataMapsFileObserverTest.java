/*
 * Deletes a stylesheet under the app's files/schemas folder while the data maps observer watches,
 * then waits for a stylesheet receiver to report the deletion. The listener copies the event code
 * and file name into an array and counts down a latch, which the test thread awaits for up to ten
 * seconds. Watching is stopped in finally, so the observer does not keep running after the test.
 */
package com.elsanix.library.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.FileObserver;

import com.elsanix.library.receivers.XslSchemeUpdatedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A change of a stylesheet in the app's schemas folder reaches the data maps receivers (here the
 * stylesheet receiver) through the watching observer.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMapsFileObserverTest {

    @Test
    public void removedStylesheetReachesTheReceivers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File stylesheet = new File(new File(context.getFilesDir(), "schemas"), "listings_search.xsl");
        // Creates the folder so the file can be made in it; if the folder already exists, mkdirs
        // returns false and that is ignored.
        stylesheet.getParentFile().mkdirs();
        // the application copied its stylesheets there at its start
        stylesheet.createNewFile();
        assertTrue(stylesheet.exists());

        final CountDownLatch updated = new CountDownLatch(1);
        // An array because the anonymous listener can only capture effectively final locals: slot
        // 0 takes the event code, slot 1 the file name.
        final Object[] event = new Object[2];
        XslSchemeUpdatedReceiver receiver = new XslSchemeUpdatedReceiver();
        receiver.setListener(new XslSchemeUpdatedReceiver.OnResultListener() {
            @Override
            public void onUpdated(Integer code, String path, String name) {
                event[0] = code;
                event[1] = name;
                updated.countDown();
            }

            @Override
            public void onUpdated() {
            }
        });

        DataMapsFileObserver_ observer = DataMapsFileObserver_.getInstance_(context);
        observer.init(context);
        // Watching starts before the delete; a change made earlier would go unseen and the await
        // would run out after ten seconds.
        observer.startDataMapsWatching(this);
        try {
            assertTrue(stylesheet.delete());
            // await returns false on timeout, so the test fails instead of hanging.
            assertTrue(updated.await(10, TimeUnit.SECONDS));
        } finally {
            observer.stopDataMapsWatching(this);
        }
        assertEquals(FileObserver.DELETE, event[0]);
        assertEquals("listings_search.xsl", event[1]);
    }
}
