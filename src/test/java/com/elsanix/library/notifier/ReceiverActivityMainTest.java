/*
 * Checks that calling hideKeyboard on a ReceiverActivityMain notifier reaches a receiver
 * registered under the main activity's receiver key, and that the notifier itself arrives as the
 * source.
 */
package com.elsanix.library.notifier;

import static org.junit.Assert.assertEquals;

import com.elsanix.library.R;
import com.velvetro.aspects.classes.ReceiverType;
import com.velvetro.aspects.classes.ReceiversHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * ReceiverActivityMain was never woven: the build's AspectJ step makes its ANotify method reach
 * the receivers of the main activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverActivityMainTest {

    /**
     * Receiver for the test: keeps every source that its hideKeyboard gets, in the order of the
     * calls.
     */
    public static class MainActivityReceiver {
        final List<Object> sources = new ArrayList<>();

        public void hideKeyboard(Object source) {
            sources.add(source);
        }
    }

    @Test
    public void unwovenNotifyReachesItsReceiver() {
        MainActivityReceiver receiver = new MainActivityReceiver();
        // The receiver is registered before the notifier is created and called, so the call has a
        // receiver to reach.
        ReceiversHelper.getInstance().registerReceiver(R.string.receiver_activity_main, ReceiverType.MULTIPLE, receiver);
        ReceiverActivityMain notifier = new ReceiverActivityMain();

        notifier.hideKeyboard();

        // Exactly one call arrived, and its source is this notifier instance.
        assertEquals(List.of(notifier), receiver.sources);
    }
}
