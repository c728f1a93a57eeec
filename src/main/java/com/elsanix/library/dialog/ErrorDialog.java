/*
 * Shows an error text under a title passed as arguments, with a single OK button that dismisses
 * it. The message is placed in a padded TextView whose links can be tapped.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class ErrorDialog extends BaseDialog {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_ERROR = "EXTRA_ERROR";

    private int title;

    private CharSequence error;

    public static ErrorDialog newInstance(int title, CharSequence error) {
        ErrorDialog dialog = new ErrorDialog();

        Bundle args = new Bundle();
        args.putInt(EXTRA_TITLE, title);
        args.putCharSequence(EXTRA_ERROR, error);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing title key yields 0, which is then passed to setTitle.
            this.title = args.getInt(EXTRA_TITLE);
            this.error = args.getCharSequence(EXTRA_ERROR);
        }

        final FragmentActivity activity = getActivity();
        final TextView messageControl = new TextView(activity);
        messageControl.setText(error);
        // Converts 16 density-independent pixels to device pixels, so the padding looks the same
        // on every screen density.
        final int messagePadding = ResourcesManager.getInstance(getContext()).dpiToPixels(16);
        messageControl.setPadding(messagePadding, messagePadding, messagePadding, messagePadding);
        // Makes link spans in the error text respond to taps, which plain setMessage text would
        // not do.
        messageControl.setMovementMethod(LinkMovementMethod.getInstance());

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(messageControl)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
