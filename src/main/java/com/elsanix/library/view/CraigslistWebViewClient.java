/*
 * WebViewClient that reacts to main-frame load failures by switching the proxy plugin on, pointing
 * the WebView at the proxy and loading an error page for the failed URL. It records the last
 * requested URL from the interception callbacks, so a later HTTP auth request can ask
 * Authenticator for proxy credentials for that URL. After each page finishes it injects JavaScript
 * that looks for a blocking message and reports it to a page bridge. It also opens PDF URLs in an
 * external browser and asks the user whether to continue past SSL certificate errors.
 * lastRequestedUrl is shared between the interception and auth callbacks under lastUrlLock.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.net.Authenticator;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;

public class CraigslistWebViewClient extends WebViewClient {
    private static final String TAG = CraigslistWebViewClient.class.getSimpleName();

    /**
     * When false, onHttpError only logs, and this client never switches the proxy plugin on.
     */
    private final boolean isUberProxyAvailable;
    /**
     * Written from both shouldInterceptRequest overloads and read in onReceivedHttpAuthRequest;
     * every access goes through lastUrlLock.
     */
    private String lastRequestedUrl;
    private final Object lastUrlLock = new Object();

    public CraigslistWebViewClient() {
        this(true);
    }

    public CraigslistWebViewClient(boolean uberProxyAvailable) {
        isUberProxyAvailable = uberProxyAvailable;
    }

    private UberProxyRestPluginV2Interface getUberProxyRestPlugin() {
        return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
    }

    /**
     * Every branch returns true, so any code that reaches here counts as an error. Codes outside
     * the listed cases are also logged in debug builds and reported to analytics.
     */
    private boolean isWebViewError(final int errorCode) {
        //TODO add all possible and potentially recoverable errors
        switch (errorCode) {
            case WebViewClient.ERROR_UNKNOWN:
            case WebViewClient.ERROR_HOST_LOOKUP:
            case WebViewClient.ERROR_PROXY_AUTHENTICATION:
            case WebViewClient.ERROR_CONNECT:
            case WebViewClient.ERROR_TIMEOUT:
            case WebViewClient.ERROR_REDIRECT_LOOP:
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                return true;
            default:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Unrecognized error: " + errorCode);
                }
                AllAnalyticsServices.getInstance().unknownWebViewError(errorCode);
                return true;
        }
    }

    private void onHttpError(WebView view, String urlString, int errorCode) {
        // ApiClient.isHttpError is checked first, so a code it accepts short-circuits and skips
        // the analytics report that isWebViewError makes for unlisted codes.
        if (ApiClient.isHttpError(errorCode) || isWebViewError(errorCode)) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "onReceivedError(" + ApiClient.isHttpError(errorCode) + ", "
                        + isWebViewError(errorCode) + ")");
            }
            onHttpError(view, urlString);
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private static void uberProxyActivated(String source) {
    }

    /**
     * Called when there is an error from webview in explicit form
     */
    private void onHttpError(WebView view, String failingUrl) {
        if (isUberProxyAvailable) {
            // uberProxyActivated is called only on the switch into proxy mode, not when proxy mode
            // was already on.
            if (!getUberProxyRestPlugin().isUberProxyMode()) {
                uberProxyActivated("err");
            }

            getUberProxyRestPlugin().enableProxy("WebViewClient");

            // The proxy is applied to the WebView before the error page is loaded into it.
            ProxyUtils.setWebViewProxy(view, failingUrl, null);
            String errorHtml = ResourcesManager.getInstance().getString(R.string.webview_error_html);
            // The failing URL is HTML-encoded before it is formatted into the webview_error_html
            // resource; String.valueOf turns a null URL into the text "null".
            view.loadData(String.format(errorHtml, TextUtils.htmlEncode(String.valueOf(failingUrl))), "text/html", null);
        } else {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Can't activate UberProxy for this WebView");
            }
        }
    }

    private void updateLastUrl(String url) {
        synchronized (lastUrlLock) {
            lastRequestedUrl = url;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        //Inject JS to check final rendered html for ban errors
        String script = "var hasError = document.getElementsByTagName(\"body\")[0].innerHTML.indexOf(\"This IP has been automatically blocked\") >= 0; "
            + "if (hasError) bridge.onUserBanned(" + toJsStringLiteral(String.valueOf(url)) + ");";
        // The URL goes through toJsStringLiteral, so quotes or other special characters in it
        // cannot close the string in the injected script. The call only runs if the page has an
        // object named bridge.
        String jsHook = "javascript:" + script;
        view.loadUrl(jsHook);
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder builder = new StringBuilder("\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || ":/.?=&_-".indexOf(c) >= 0) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.append('"').toString();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // From API 23 the WebResourceRequest overload below handles errors and calls this legacy
        // callback through super, so acting here only on older devices keeps a failure from being
        // handled twice.
        if (!Compatibility.atLeastM23()) {
            onHttpError(view, failingUrl, errorCode);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The lock is held for the whole method, so lastRequestedUrl cannot change between parsing
        // it and using it. An empty or malformed URL leaves url null, which leads to the default
        // handling.
        synchronized (lastUrlLock) {
            URL url = null;
            try {
                url = new URL(lastRequestedUrl);
            } catch (MalformedURLException e) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }
			
			if (url != null && getUberProxyRestPlugin().isUberProxyMode()) {
				// Credentials come from the process-wide Authenticator, requested with the PROXY
				// requestor type for the last requested URL; every other argument is null or zero.
				PasswordAuthentication authentication = Authenticator
						.requestPasswordAuthentication(null, null, 0, null, null, null, url, Authenticator.RequestorType.PROXY);
				handler.proceed(authentication.getUserName(), new String(authentication.getPassword()));
			} else {
				// Outside proxy mode, or when no URL could be parsed, the superclass default runs,
				// and that default cancels the request.
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
			}
		}
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                   final SslError error) {
        // Maps the primary SSL error to a message; any other code gets the generic text.
        String message = null;
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = "The certificate is not yet valid.";
                break;
            case SslError.SSL_EXPIRED:
                message = "The certificate has expired.";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "The certificate Hostname mismatch.";
                break;
            case SslError.SSL_UNTRUSTED:
                message = "The certificate authority is not trusted.";
                break;
            default:
                message = "SSL Certificate error.";
        }
        // The dialog is built with the WebView's context, so that context must be an Activity for
        // show to work.
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                view.getContext());
        builder.setTitle("SSL Certificate Error");
        builder.setMessage(message);
        // The load stays paused until the user picks a button: Continue calls proceed and Cancel
        // calls cancel.
        builder.setPositiveButton(R.string.common_continue,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        handler.proceed();
                    }
                });
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                handler.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // On API 21 and later the URL is recorded first. When the superclass supplies no response,
        // a URL ending in .pdf (in any letter case) is also opened in an external browser, while
        // null is still returned so the WebView goes on with its own load.
        if (Compatibility.atLeastLollipop21()) {

            String url = "";
            if (request != null) {
                // Concatenating with an empty string turns a null Uri into the text "null" instead
                // of throwing.
                url = "" + request.getUrl();
            }

            updateLastUrl(url);

            WebResourceResponse interceptResponse = super.shouldInterceptRequest(view, request);

            if (interceptResponse == null) {
                if (!TextUtils.isEmpty(url) && url.toLowerCase().endsWith(".pdf")) {
                    Context context;
                    if (view != null) {
                        context = view.getContext();
                    } else {
                        context = CraigslistApplication_.getInstance();
                    }

                    // The browser is opened only when the chosen context is an Activity; any other
                    // context leaves the PDF URL to the WebView alone.
                    if (context instanceof Activity) {
                        OpenActivityHelper.openInBrowser((Activity) context, url);
                    }
                }
            }

            return interceptResponse;
        }

        // Below API 21 the superclass result is returned without recording the URL.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Only main-frame failures lead to the proxy switch; failed subresources such as images or
        // scripts are ignored.
        if (request.isForMainFrame()) {
            onHttpError(view, request.getUrl().toString(), error.getErrorCode());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Older WebViews call this String overload, so the URL is recorded here as well.
        updateLastUrl(url);

        return super.shouldInterceptRequest(view, url);
    }
}
