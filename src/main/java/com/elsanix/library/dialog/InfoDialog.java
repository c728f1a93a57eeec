/*
 * Builds an alert from a title and a description, both string resources, and can fill format
 * placeholders in the description with string arguments. newInstance packs the values into the
 * argument bundle and onCreateDialog unpacks them, so callers must use newInstance.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class InfoDialog extends BaseDialog {

	private static final String EXTRA_TITLE = "EXTRA_TITLE";
	private static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";
	private static final String EXTRA_ARGS = "EXTRA_ARGS";

	private int title;
	private int description;
	private String[] args;

	public static InfoDialog newInstance(int title, int description, String... args) {
		final InfoDialog fragment = new InfoDialog();
		final Bundle inBundle = new Bundle();
		inBundle.putInt(EXTRA_TITLE, title);
		inBundle.putInt(EXTRA_DESCRIPTION, description);
		// A null or empty varargs array is not stored. The key is then absent, getStringArray
		// returns null, and the plain-resource path is chosen.
		if (args != null && args.length > 0) {
			inBundle.putStringArray(EXTRA_ARGS, args);
		}
		fragment.setArguments(inBundle);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		title = getArguments().getInt(EXTRA_TITLE);
		description = getArguments().getInt(EXTRA_DESCRIPTION);
		args = getArguments().getStringArray(EXTRA_ARGS);

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss());

		if (args != null && args.length > 0) {
			// With a description text of "Found %s posts" and args {"3"}, the message becomes
			// "Found 3 posts". If the looked-up text is null or empty, the resource is shown
			// unformatted.
			String text = ResourcesManager.getInstance().getString(description);
			if (!TextUtils.isEmpty(text)) {
				builder.setMessage(String.format(text, (Object[]) args));
			} else {
				builder.setMessage(description);
			}
		} else {
			builder.setMessage(description);
		}

		return builder.create();
	}

}
