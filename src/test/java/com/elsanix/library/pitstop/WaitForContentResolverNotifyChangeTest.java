/*
 * Checks that a WaitForContentResolverNotifyChange pit stop leaves no content observer on the
 * given Uri once it is interrupted, reading the observers through Robolectric's shadow content
 * resolver.
 */
package com.elsanix.library.pitstop;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.velvetro.aspects.classes.ObjectsArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The pit stop watches the content behind the call's Uri only while it holds the call.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitForContentResolverNotifyChangeTest {

    @Test
    public void interruptStopsWatchingTheContent() {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://com.elsanix.library.test/ads");
        WaitForContentResolverNotifyChange pitStop = new WaitForContentResolverNotifyChange();
        // The Uri goes in as the only element of the ObjectsArray; the runnable does nothing, and
        // null fills the third argument.
        pitStop.takeControl(1, context, null, () -> { }, new ObjectsArray(new Object[]{uri}));

        pitStop.interrupt();
        // An empty observer list for this Uri shows that nothing still watches it after interrupt.
        assertTrue(Shadows.shadowOf(context.getContentResolver()).getContentObservers(uri).isEmpty());
    }
}
