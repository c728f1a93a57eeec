/*
 * Offers two paid options in a custom layout, a yearly subscription and a lifetime purchase,
 * inside an alert with a Cancel button. Clicking either option logs an analytics event and closes
 * the dialog. If the host activity is still alive, it then calls an annotated method whose
 * purchase flow the in-app aspect starts. The dialog is made non-cancelable, so back presses and
 * taps outside leave it open.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.view.material.MaterialSubscriptionView;
import com.velvetro.aspects.annotations.services.GoogleInAppPurchase;
import com.velvetro.aspects.annotations.services.GoogleSubscriptionPurchase;
import com.velvetro.utils.common.device.Compatibility;

public final class LimitsDialog extends BaseDialog {

	public static LimitsDialog newInstance() {
		final LimitsDialog fragment = new LimitsDialog();
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		final Activity activity = getActivity();

		LayoutInflater factory = LayoutInflater.from(activity);
		// Inflated without a parent, since setView below puts it into the alert.
		final View subscriptionView = factory.inflate(R.layout.dialog_buy, null, false);

		// Both options are the same view type from one layout. They differ only in the period,
		// price and action texts set below.
		final MaterialSubscriptionView subscriptionYearView = (MaterialSubscriptionView) subscriptionView.findViewById(R.id.subscription_year);
		final MaterialSubscriptionView subscriptionLifetimeView = (MaterialSubscriptionView) subscriptionView.findViewById(R.id.subscription_lifetime);

		subscriptionYearView.setPeriodText(R.string.view_subscription_label_year);
		subscriptionLifetimeView.setPeriodText(R.string.view_subscription_label_lifetime);

		subscriptionYearView.setPricedText(R.string.view_subscription_price_year);
		subscriptionLifetimeView.setPricedText(R.string.view_subscription_price_lifetime);

		subscriptionYearView.setActionText(R.string.common_subscribe_uc);
		subscriptionLifetimeView.setActionText(R.string.common_buy_now_uppercase);

		subscriptionYearView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AllAnalyticsServices.getInstance().subscribeOneYear();
				// The dialog is closed before the purchase starts. The activity was captured when
				// the dialog was built and may have finished by the time of the click, so the
				// purchase call is skipped in that case.
				getDialog().dismiss();
				if (Compatibility.isActivityAlive(activity)) {
					purchaseGoogleSubscriptionYear(activity);
				}
			}

		});

		subscriptionLifetimeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AllAnalyticsServices.getInstance().buyUnlimitedVersion();
				getDialog().dismiss();
				if (Compatibility.isActivityAlive(activity)) {
					purchaseGoogleInAppLifetime(activity);
				}
			}

		});

		final AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(R.string.dialog_ads_title).setView(subscriptionView).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		}).create();

		// The fragment-level flag blocks the back button and the dialog-level flag blocks taps
		// outside. The user can only leave through Cancel or one of the two offers.
		setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);

		return alertDialog;
	}

	// Purchase flow is launched by the in-app aspect.
	@GoogleSubscriptionPurchase(vvalue = R.string.google_subscription_year_sku)
	public void purchaseGoogleSubscriptionYear(Activity activity) {
	}

	// Purchase flow is launched by the in-app aspect.
	@GoogleInAppPurchase(vvalue = R.string.google_inapp_lifetime_sku)
	public void purchaseGoogleInAppLifetime(Activity activity) {
	}

}
