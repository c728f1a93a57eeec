package com.velvetro.aspects.classes.utils;

import android.content.Intent;

import com.velvetro.app.VelvetroApplication;

/**
 * Helpers shared by the Google and Amazon in-app billing code.
 */
public final class IABCommonUtils {

	private IABCommonUtils() {
	}

	/**
	 * Tells the app that what the user owns has changed: broadcasts {@code <package>.ON_PURCHASE_STATUS_CHANGED}.
	 */
	public static void broadcastPurchaseStatusChange() {
		VelvetroApplication app = VelvetroApplication.getInstanceAlt();
		if (app != null) {
			app.sendBroadcast(new Intent(app.getPackageName() + ".ON_PURCHASE_STATUS_CHANGED"));
		}
	}
}
