/*
 * Builds a share message from the app-name template and the share link, then opens the system
 * share flow from the activity currently in front. The public entry ignores its sender and
 * delegates; per its annotations, the text is built in the background and the share runs on the
 * main thread. The front activity is read again and checked as alive at each stage, so if it has
 * gone in between, the share is silently dropped.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.manager.SignatureBuilder;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;

@AReceiver(vvalue = R.string.receiver_share)
public class ShareReceiver {

    /**
     * Used only in debug-build log lines.
     */
    private static final String TAG = ShareReceiver.class.getSimpleName();

    // Resolved by the field accessor aspect whenever the field is read
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    public ShareReceiver() {
    }

    @ABackground
    public void shareThisApp(Object sender) {
        shareThisApp();
    }

    @ABackground
    private void shareThisApp() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Try share app");
        }
        // The front activity also serves as the context that SignatureBuilder resolves its string
        // resources from.
        Activity activity = getFrontActivity();
        if (Compatibility.isActivityAlive(activity)) {
            String shareText = new SignatureBuilder(activity)
                    .appNameTemplate(R.string.common_template_check_app)
                    .appLink(R.string.app_share_app_link)
                    .toString();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "App share text: " + shareText);
            }
            // A null title is passed, so the share is launched without a title.
            share(shareText, null);
        }
    }

    @AMainThread
    private void share(String text, String title) {
        // Re-read rather than carried over, since the front activity may have changed while the
        // text was built.
        Activity activity = getFrontActivity();
        if (Compatibility.isActivityAlive(activity)) {
            // Null or empty text ends here with no share and no log.
            if (!TextUtils.isEmpty(text)) {
                // The title is passed in two argument positions; the returned flag only picks the
                // debug message.
                boolean successfulShared = OpenActivityHelper.shareText(activity, text, title, title);
                if (successfulShared) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Successful share");
                    }
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Can't share");
                    }
                }
            }
        }
    }

    public Activity getFrontActivity() {
        // Casts whatever the accessor supplies; a null field yields null.
        return (Activity) this.frontActivity;
    }
}
