/*
 * Asks whether to leave while photos are uploading, carrying an int continue id from newInstance
 * through the arguments to the Continue button. Continue dismisses and passes that id to the
 * empty, @ANotify-annotated leavePhotoUpload; Wait only dismisses.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.ANotify;

public class PhotoUploadDialog extends BaseDialog {
    private static final String EXTRA_CONTINUE_ID = "EXTRA_CONTINUE_ID";

    public static PhotoUploadDialog newInstance(final int continueId) {
        final PhotoUploadDialog dialog = new PhotoUploadDialog();
        final Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_CONTINUE_ID, continueId);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Receives the value given to newInstance unchanged; the empty body does nothing on its own.
     */
    @ANotify(vvalue = R.string.receiver_leave_photo_upload)
    public void leavePhotoUpload(final int actionId) {
        /**
         * For leave picture upload
         */
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Read once when the dialog is built and captured by the Continue listener; getInt returns
        // 0 if the key is absent.
        final int actionId = getArguments().getInt(EXTRA_CONTINUE_ID);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_gallery_photo_upload_title)
                .setMessage(R.string.fragment_gallery_photo_upload_message)
                .setPositiveButton(R.string.common_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        leavePhotoUpload(actionId);
                    }
                })
                .setNegativeButton(R.string.common_wait, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
