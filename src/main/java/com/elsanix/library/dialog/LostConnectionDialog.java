/*
 * Shows a fixed network alert with a connectivity error message and an OK button that only closes
 * it. It takes no arguments, so newInstance just returns a new instance.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;

public final class LostConnectionDialog extends BaseDialog {

	public static LostConnectionDialog newInstance() {
		return new LostConnectionDialog();
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		return new AlertDialog.Builder(getActivity()).setTitle(R.string.common_network).setMessage(R.string.connectivity_error_message_408).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create();
	}

}
