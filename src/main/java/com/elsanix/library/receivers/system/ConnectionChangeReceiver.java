/*
 * Forwards every received broadcast to onNetworkStatusChanged, whose empty body carries a notify
 * annotation. Before that, it reports an app launch with the connection source when getThanReset
 * returns true.
 */
package com.elsanix.library.receivers.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elsanix.library.analytics.Influx;
import com.elsanix.library.model.FieldPendingAppLaunchEvent;
import com.velvetro.aspects.annotations.ANotify;
import com.elsanix.library.R;

/**
 * Class for receiving network status change notification
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (FieldPendingAppLaunchEvent.getInstance().getThanReset()) {
			Influx.INSTANCE.appLaunch("connection", "com.brisatia.googleplay.craig.freever.connection");
		}

		// Runs for any action, without inspecting the intent's contents.
		onNetworkStatusChanged();
	}

	// Handled by the notification aspect
	@ANotify(vvalue = R.string.receiver_activity_main)
	public void onNetworkStatusChanged()
	{
	}
}
