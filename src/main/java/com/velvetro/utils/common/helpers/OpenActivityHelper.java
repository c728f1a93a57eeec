/*
 * Static helpers that start other apps from an Activity or Context. dial and sms pass a phone
 * number to implicitPhoneNumberUse, and openInBrowser sends a URL to the browser component chosen
 * by SystemUtils.getDefaultBrowserActivityInfo. sendEmail and shareText open a system chooser. The
 * methods keep no state of their own. openInBrowser, sendEmail and shareText return false when
 * input is missing, and openInBrowser also returns false when no browser can be started; once
 * startActivity has been called they return true.
 */
package com.velvetro.utils.common.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.R;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

public class OpenActivityHelper {

    /**
     * Used only to log caught launch failures in debug builds.
     */
    private static final String TAG = OpenActivityHelper.class.getSimpleName();

    /**
     * Opens the dialer with the number filled in through ACTION_DIAL and a tel: URI; if no app
     * handles it, the number is copied to the clipboard instead.
     */
    public static void dial(Activity act, String phoneNumber) {
        implicitPhoneNumberUse(act, phoneNumber, "tel", Intent.ACTION_DIAL);
    }

    /**
     * Scans in array order and returns the first element that is an Activity; returns null for a
     * null array or when no element is one. Example: {"x", null, act1, act2} yields act1.
     */
    public static Activity extractActivity(Object[] objects) {
        if (objects != null) {
            for (Object obj : objects) {
                if (obj != null && obj instanceof Activity) {
                    return (Activity) obj;
                }
            }
        }

        return null;
    }

    /**
     * An empty number returns without starting anything or copying to the clipboard.
     */
    private static void implicitPhoneNumberUse(Activity act,
                                               String phoneNumber, String schema, String action) {
        try {
            if (TextUtils.isEmpty(phoneNumber)) {
                return;
            }

            // For dial, "555" with schema "tel" becomes the URI "tel:555"; for sms it becomes
            // "smsto:555".
            Uri number = Uri.parse(schema + ":" + phoneNumber);
            Intent msgIntent = new Intent(action, number);
            act.startActivity(msgIntent);
        } catch (ActivityNotFoundException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e(TAG, null, e);
            }

            // No app can handle the number, so copy it for the user instead
            if (SystemManager.getInstance().copyToClipboard(act, "Phone number", phoneNumber)) {
                ToastManager.getInstance(act).showToast(R.string.common_copied);
            }
        }
    }

    public static boolean openInBrowser(Activity act, String url) {
        // A finishing Activity is refused up front, so no browser is started from it.
        if (act == null || act.isFinishing() || TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            // The result becomes an explicit component, so the system picks no handler itself;
            // null means no accepted browser was found.
            ActivityInfo defaultBrowser = SystemUtils.getDefaultBrowserActivityInfo(act);
            if (defaultBrowser == null) {
                return false;
            }

            ComponentName name = new ComponentName(
                    defaultBrowser.applicationInfo.packageName,
                    defaultBrowser.name);

            Intent it = new Intent(android.content.Intent.ACTION_VIEW);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            it.addCategory(Intent.CATEGORY_DEFAULT);

            it.setData(Uri.parse(url));
            // setFlags replaces any flags already set instead of adding to them; NEW_TASK starts
            // the browser in its own task.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setComponent(name);

            // Both launch failures caught below end in false, and they are logged only in debug
            // builds.
            act.startActivity(it);
        } catch (ActivityNotFoundException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e(TAG, null, e);
            }
            return false;
        } catch (SecurityException e) {
            if (PIUtilCore.DEBUG) {
                Logger.e(TAG, null, e);
            }
            return false;
        }

        return true;
    }

    public static boolean sendEmail(Context ctx, String address, String title,
                                    String text, boolean isHtml) {
        // Empty text returns false before any intent is built; a null address or title is still
        // passed on as an extra.
        if (ctx == null || TextUtils.isEmpty(text)) {
            return false;
        }

        // Only HTML bodies get break tags; "a\nb" becomes
        // "a<br/>b". The second replace never alters an existing "<br/>".
        if (isHtml && text.contains("\n")) text = text.replace("\n", "<br/>");
        if (isHtml && text.contains("<br>")) text = text.replace("<br>", "<br/>");

        // ACTION_SENDTO with a bare mailto: URI matches apps that handle mailto links; the
        // recipient goes into EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});

        intent.putExtra(Intent.EXTRA_SUBJECT, title);

        // For HTML mail, the markup goes into EXTRA_HTML_TEXT and the HtmlHelper.fromHtml result
        // into EXTRA_TEXT, so an app reading either extra gets a body; plain text goes into
        // EXTRA_TEXT unchanged.
        if (isHtml) {
            intent.putExtra(Intent.EXTRA_HTML_TEXT, text);
        }

        intent.putExtra(Intent.EXTRA_TEXT,
                isHtml ? HtmlHelper.fromHtml(text) : text);

        // A chooser with a null title is shown on every call; true is returned once it starts,
        // whether or not the user picks an app.
        ctx.startActivity(Intent.createChooser(intent, null));

        return true;
    }

    /**
     * Shares the text as text/plain through a chooser, with title in EXTRA_TITLE and extraTitle in
     * EXTRA_SUBJECT; returns false only for a null context or empty text.
     */
    public static boolean shareText(Context ctx, String text, String title, String extraTitle) {
        if (ctx == null || TextUtils.isEmpty(text)) {
            return false;
        }

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, extraTitle);

        ctx.startActivity(Intent.createChooser(shareIntent, null));

        return true;
    }

    /**
     * Opens a messaging app addressed to the number through ACTION_SENDTO and an smsto: URI, with
     * the same clipboard fallback as dial.
     */
    public static void sms(Activity act, String phoneNumber) {
        implicitPhoneNumberUse(act, phoneNumber, "smsto", Intent.ACTION_SENDTO);
    }
}
