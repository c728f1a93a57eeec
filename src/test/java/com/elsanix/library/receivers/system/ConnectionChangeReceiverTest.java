package com.elsanix.library.receivers.system;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.dialog.LostConnectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Losing the connection shows the lost-connection dialog on the main screen; getting it back
 * dismisses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    private static DialogFragment lostConnectionDialog(MaterialMainActivity_ activity, boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LostConnectionDialog) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void lostConnectionShowsTheDialogAndItsReturnDismissesIt() {
        AppLauncher.createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();

        assertNotNull(lostConnectionDialog(activity, false));
        assertNull(lostConnectionDialog(activity, true));
    }
}
