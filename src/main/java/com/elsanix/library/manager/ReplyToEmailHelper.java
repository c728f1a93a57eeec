package com.elsanix.library.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.velvetro.utils.common.managers.ToastManager;

/**
 * Opens the user's e-mail app with a reply to an ad: the poster's address, the subject, and the
 * text (a reply template's body, when one was chosen, above the ad's own reply text). Without an
 * e-mail app the message is shown and onFailure runs.
 */
public final class ReplyToEmailHelper {

    private ReplyToEmailHelper() {
    }

    public static void reply(Activity activity, String email, String subject, String templateBody,
                             String body, @StringRes int noEmailAppsMessage, Runnable onFailure) {
        if (activity == null) {
            return;
        }
        String text;
        if (TextUtils.isEmpty(templateBody)) {
            text = body;
        } else if (TextUtils.isEmpty(body)) {
            text = templateBody;
        } else {
            text = templateBody + "\n\n" + body;
        }

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastManager.getInstance().showToast(noEmailAppsMessage, Toast.LENGTH_LONG);
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }
}
