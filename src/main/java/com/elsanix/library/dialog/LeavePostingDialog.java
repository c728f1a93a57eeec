/*
 * Asks whether to leave the posting screen, with different wording when a post has already been
 * created. Yes clears that created flag, closes the dialog, and calls leavePostingDialog with the
 * page type given to newInstance. No only closes the dialog and leaves the flag as it is.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;

public final class LeavePostingDialog extends BaseDialog {

	private static final String EXTRA_PAGE_TYPE = "EXTRA_PAGE_TYPE";

	/**
	 * Held as an Object rather than a boolean, so it can hold no value at all.
	 * isCurrentPostCreated treats null or any non-Boolean as false.
	 */
	@AFieldAccessor(vvalue = R.string.field_post_current_created, persistent = true, weakReference = false)
	private Object isCurrentPostCreated;

	private String pageType;

	public static LeavePostingDialog newInstance(String pageType) {
		final LeavePostingDialog fragment = new LeavePostingDialog();
		final Bundle args = new Bundle();
		args.putString(EXTRA_PAGE_TYPE, pageType);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		// Kept in a field so the Yes listener, which runs after the dialog is built, can pass it
		// on.
		pageType = getArguments().getString(EXTRA_PAGE_TYPE);

		return new AlertDialog.Builder(getActivity()).setTitle(R.string.common_daily_craigslist).setMessage(isCurrentPostCreated() ? R.string.dialog_leave_posting_draft : R.string.dialog_leave_posting).setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The flag is cleared before leavePostingDialog is called, so it is already false
				// when the notification for that call runs.
				setCurrentPostCreated(false);
				dialog.dismiss();
				leavePostingDialog(pageType);
			}

		}).setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		}).create();
	}

	public void setCurrentPostCreated(boolean isCurrentPostCreated) {
		this.isCurrentPostCreated = isCurrentPostCreated;
	}

	private boolean isCurrentPostCreated() {
		return isCurrentPostCreated instanceof Boolean && (boolean) isCurrentPostCreated;
	}

	@ANotify(vvalue = R.string.receiver_leave_posting_dialog)
	public void leavePostingDialog(String pageType) {
		// Empty on purpose: the notification aspect runs before this method.
	}
}
