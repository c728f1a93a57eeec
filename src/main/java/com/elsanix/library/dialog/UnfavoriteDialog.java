/*
 * Confirms removing an ad from favorites. Yes optionally broadcasts an action passed in by the
 * caller, fires a pre-unfavorite hook, removes the ad through ContentProvidersHelper.fads(),
 * closes the dialog and shows a toast. No only closes it. The ad and the optional action travel
 * through the fragment arguments.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.ToastManager;

public final class UnfavoriteDialog extends BaseDialog {

    private static final String EXTRA_AD = "EXTRA_AD";
    private static final String EXTRA_PRE_DIALOG_ACTION = "EXTRA_PRE_DIALOG_ACTION";
    private Ad ad;
    /**
     * Boxed so that null can mean no action was passed.
     */
    private Integer action;

    public static UnfavoriteDialog newInstance(Ad ad, Integer preDialogAction) {
        UnfavoriteDialog dialog = new UnfavoriteDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_AD, ad);
        // The key is written only for a non-null action, because a Bundle int cannot hold null.
        if (preDialogAction != null) {
            arguments.putInt(EXTRA_PRE_DIALOG_ACTION, preDialogAction);
        }
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ad = getArguments().getParcelable(EXTRA_AD);
        // containsKey separates an absent action from a real 0. Without the key, getInt would
        // return 0, and a caller's null would become action 0. For example, newInstance(ad, null)
        // leaves action null, while newInstance(ad, 0) gives 0.
        action = getArguments().containsKey(EXTRA_PRE_DIALOG_ACTION) ?
                getArguments().getInt(EXTRA_PRE_DIALOG_ACTION) : null;

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_ad_remove_from_favorites_title)
                .setMessage(R.string.fragment_ad_remove_from_favorites_message)
                .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The caller's action and the beforeUnfavorite hook both go out before the
                        // ad is removed, and the toast appears only after the removal call
                        // returns.
                        if (action != null) {
                            broadcastAction(action);
                        }
                        beforeUnfavorite();
                        ContentProvidersHelper.fads().unfavorite(getAd());
                        dialog.dismiss();
                        ToastManager.getInstance().showToast(R.string.fragment_ad_unfavorited);
                    }
                })
                .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void broadcastAction(Integer action) {
        // handled by NotificationsAspect through @ANotify
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void beforeUnfavorite() {
        // handled by NotificationsAspect through @ANotify
    }

    private Ad getAd() {
        return ad;
    }
}
