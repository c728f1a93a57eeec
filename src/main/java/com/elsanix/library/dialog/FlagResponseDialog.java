/*
 * Shows one alert with a fixed flag-response title, a message supplied by the caller, and an OK
 * button that only closes it. The message goes through the fragment's argument bundle, so the
 * dialog must be created with newInstance, and onCreateDialog reads the text back out.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;

public final class FlagResponseDialog extends BaseDialog {

	private static final String EXTRA_BODY = "EXTRA_BODY";

	private String body;

	private String getBody() {
		return body;
	}

	public static FlagResponseDialog newInstance(String body) {
		final FlagResponseDialog fragment = new FlagResponseDialog();
		final Bundle args = new Bundle();
		args.putString(EXTRA_BODY, body);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		// The body is read from the arguments here, not kept from newInstance, so it is still
		// there when the framework re-creates the fragment.
		body = getArguments().getString(EXTRA_BODY);

		return new AlertDialog.Builder(getActivity()).setTitle(R.string.fragment_ad_flag_response_title).setMessage(getBody()).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create();
	}

}
