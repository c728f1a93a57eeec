/*
 * Loads a captcha page in a hidden web view inside a dialog that cannot be cancelled, and
 * exchanges messages with the page through a JavaScript bridge. After each page load it runs a
 * script chosen by the pending captcha type. The page can then reveal the view, report an error or
 * hand back its result. A solved result is parsed as reply info or as an ad, again by type, and
 * passed to one of two onCaptchaSolved overloads before the dialog closes; unknown types and
 * failed script injection simply dismiss it.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.elsanix.library.common.WebViewJSIHelper;
import com.elsanix.library.core.parser.AdParser;
import com.elsanix.library.core.parser.BaseParser;
import com.elsanix.library.core.parser.ReplyParser;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.model.CaptchaPendingType;
import com.elsanix.library.net.sax.SAXSourceEx;
import com.elsanix.library.view.CraigslistWebViewClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.HashMap;

/**
 * Dialog that lets the user solve a captcha in a web view and reports the parsed result.
 */
public final class CaptchaDialogV2 extends BaseDialog
{
    // Private constants
    private static final String TAG = CaptchaDialogV2.class.getSimpleName();

    private static final String EXTRA_URL = "EXTRA_URL";
    /**
     * The type is stored by enum name and read back with valueOf, so the two must round-trip; an
     * unknown name throws IllegalArgumentException.
     */
    private static final String EXTRA_CAPTCHA_PENDING_TYPE = "EXTRA_CAPTCHA_PENDING_TYPE";

    // Private fields
    private String url;
    private CaptchaPendingType captchaPendingType;
    /**
     * Kept so onDestroyView can destroy the web view after the dialog's views are torn down.
     */
    private WebView captchaWebView;

    /**
     * Use this factory method to create a new instance of this dialog.
     */
    public static CaptchaDialogV2 newInstance(String url, CaptchaPendingType captchaPendingType)
    {
        CaptchaDialogV2 dialog = new CaptchaDialogV2();

        Bundle extras = new Bundle();
        extras.putString(EXTRA_URL, url);
        // captchaPendingType must be non-null, since its name() is taken here.
        extras.putString(EXTRA_CAPTCHA_PENDING_TYPE, captchaPendingType.name());
        dialog.setArguments(extras);

        return dialog;
    }

    private void onCancelClicked(DialogInterface dialog, int id)
    {
        safeDismiss();
    }

    @AMainThread
    private void safeDismiss()
    {
        // getDialog() returns null once the dialog is gone, so repeated or late calls from the
        // bridge or the page callbacks do nothing.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Restore extras
        Bundle extras = getArguments();
        url = extras.getString(EXTRA_URL);
        captchaPendingType = CaptchaPendingType.valueOf(extras.getString(EXTRA_CAPTCHA_PENDING_TYPE));

        // Create a Fragment's custom view
        final WebView webView = new WebView(getActivity());
        captchaWebView = webView;
        // Stays hidden until the page script calls showWebView.
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // The methods of this object are exposed to page JavaScript under the name
        // recaptchaBridge, and WebView runs them on a background thread, not the UI thread.
        webView.addJavascriptInterface(new Object()
        {
            @JavascriptInterface
            public void captchaError(String msg)
            {
                // String.valueOf only guards the log call against a null message; the toast gets
                // msg as given.
                if (VelvetroApplication.DEBUG)
                    Logger.e(TAG, String.valueOf(msg));

                safeDismiss();
                ToastManager.getInstance().showToast(msg);
            }

            @JavascriptInterface
            public void captchaSolved(String data)
            {
                // An empty params map is handed to the parser, and the same data string is passed
                // both raw and wrapped as a SAX source.
                HashMap<String, Object> params = new HashMap<>();
                SAXSourceEx saxSource = new SAXSourceEx(data);

                // REPLY yields AdReplyInfo, while both contact-info types yield Ad; any other type
                // parses nothing and only dismisses.
                if (captchaPendingType == CaptchaPendingType.REPLY)
                {
                    BaseParser<AdReplyInfo> parser = new ReplyParser();
                    parser.setParams(params);
                    AdReplyInfo replyInfo = parser.parse(data, saxSource, AdReplyInfo.class);

                    onCaptchaSolved(replyInfo);
                } else if (captchaPendingType == CaptchaPendingType.CONTACT_INFO
                        || captchaPendingType == CaptchaPendingType.CONTACT_INFO_REPLY)
                {
                    BaseParser<Ad> parser = new AdParser();
                    parser.setParams(params);
                    Ad ad = parser.parse(data, saxSource, Ad.class);

                    onCaptchaSolved(ad);
                }
                safeDismiss();
            }

            @JavascriptInterface
            public void showWebView()
            {
                // Visibility must change on the UI thread, so the change is posted to the web view
                // rather than made from the bridge thread.
                webView.post(() -> webView.setVisibility(View.VISIBLE));
            }
        }, "recaptchaBridge");
        webView.setWebViewClient(new CraigslistWebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                // Runs after every finished page, so navigation inside the view runs the injection
                // again; a false result from evalJS, or a type with no script, closes the dialog.
                if (captchaPendingType == CaptchaPendingType.REPLY)
                {
                    if (!WebViewJSIHelper.evalJS(view, "recaptacha_android_v2_reply.js"))
                        safeDismiss();
                }
                else if (captchaPendingType == CaptchaPendingType.CONTACT_INFO
                        || captchaPendingType == CaptchaPendingType.CONTACT_INFO_REPLY)
                {
                    if (!WebViewJSIHelper.evalJS(view, "recaptacha_android_v2_contact.js"))
                        safeDismiss();
                }
                else
                {
                    safeDismiss();
                }
            }
        });
        webView.loadUrl(url);

        // Use the Builder class for convenient dialog construction
        AlertDialog result = new AlertDialog.Builder(getActivity())
            .setTitle(R.string.dialog_solving_captcha_title)
            .setPositiveButton(R.string.common_cancel, (dialog, id) -> onCancelClicked(dialog, id))
            .create();
        result.setView(webView);

        // Back presses and outside taps cannot close the dialog; only the button, the bridge
        // callbacks or a failed injection do.
        setCancelable(false);
        result.setCanceledOnTouchOutside(false);
        return result;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Destroying the web view and clearing the reference releases it once, even if the view is
        // torn down again.
        if (captchaWebView != null)
        {
            captchaWebView.destroy();
            captchaWebView = null;
        }
    }

    @ANotify(vvalue = R.string.receiver_captcha_dialog_actions)
    public void onCaptchaSolved(AdReplyInfo replyInfo)
    {

    }

    @ANotify(vvalue = R.string.receiver_captcha_dialog_actions)
    public void onCaptchaSolved(Ad ad)
    {

    }

}
