/*
 * Tells the user that location services are off and offers two choices: open the system location
 * settings or skip. Each choice closes the dialog first, and neither saves anything.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.elsanix.library.R;

public final class LocationServicesDisabledDialog extends BaseDialog {

	public static LocationServicesDisabledDialog newInstance() {
		return new LocationServicesDisabledDialog();
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		return new AlertDialog.Builder(getActivity()).setTitle(R.string.common_daily_craigslist).setMessage(R.string.dialog_loc_services_disabled).setPositiveButton(R.string.dialog_loc_services_disabled_go_to_settings_button_text, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The settings intent is started from the fragment, which sends it through its
				// host activity. If it ran later, this would follow the dismiss above.
				startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}

		}).setNegativeButton(R.string.common_skip, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		}).create();
	}

}
