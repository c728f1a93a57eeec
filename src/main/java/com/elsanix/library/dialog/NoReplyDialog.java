/*
 * Asks the user whether to flag an ad that got no reply. The ad URL passes from newInstance
 * through the arguments bundle into the url field. Send note flags that URL through the
 * application's ApiClient and then dismisses; Cancel only dismisses.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;

public final class NoReplyDialog extends BaseDialog {
    private static final String EXTRA_FLAG_URL = "EXTRA_FLAG_URL";

    private String url;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so without a URL the button only closes
     * the dialog.
     */
    private void onSendNoteClicked(final DialogInterface dialog, final int which) {
        if (!TextUtils.isEmpty(url))
            getApiClient().flagAd(url);
        dialog.dismiss();
    }

    public static NoReplyDialog newInstance(final String url) {
        final NoReplyDialog dialog = new NoReplyDialog();
        final Bundle arguments = new Bundle();
        arguments.putString(EXTRA_FLAG_URL, url);
        dialog.setArguments(arguments);
        return dialog;
    }

    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Read here so the field is set before either button can be pressed.
        url = getArguments().getString(EXTRA_FLAG_URL);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_ad_no_reply_title)
                .setMessage(R.string.fragment_ad_no_reply_message)
                .setPositiveButton(R.string.common_send_note, this::onSendNoteClicked)
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
