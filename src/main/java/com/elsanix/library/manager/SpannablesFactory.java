/*
 * Builds Spannable texts whose clickable parts open an in-app web view. spannableWithLinks turns
 * HTML into styled text and swaps each URL span for a ClickableSpan made by createClickableSpan,
 * which runs an optional callback and ignores repeated taps. The other two factories load a string
 * resource and make fixed character ranges in it clickable; each tap reports an analytics event
 * before opening its page. Activities and callbacks are held through weak references, so a span
 * kept by a view does not stop them from being collected.
 */
package com.elsanix.library.manager;

import android.app.Activity;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.WebViewActivity_;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.ContentSourceConfig_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;

public class SpannablesFactory {

    private static final String TAG = "SpannablesFactory";

    public static Spannable spannableWithLinks(Activity activity,
                                               String data,
                                               Runnable clickCallback) {
        final Spanned spanned = HtmlHelper.fromHtml(data);
        final SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Each span's start, end and flags are read before it is removed, so the replacement
        // covers the same text range with the same flags.
        final Object[] spans = builder.getSpans(0, builder.length(), Object.class);
        if (spans != null) {
            for (final Object span : spans) {
                final int spanStart = builder.getSpanStart(span);
                final int spanEnd = builder.getSpanEnd(span);
                final int spanFlag = builder.getSpanFlags(span);
                if (span instanceof URLSpan) {
                    final URLSpan urlSpan = (URLSpan) span;
                    // The URL span is removed even when no replacement is made, so a link with an
                    // empty URL is left as plain styled text.
                    builder.removeSpan(span);
                    // The callback is held weakly; if the caller keeps no other reference to it,
                    // it may be collected and is then not run.
                    final WeakReference<Runnable> weakCallbackRef = (clickCallback != null) ?
                        new WeakReference<>(clickCallback) : null;
                    final ClickableSpan clickableSpan =
                        createClickableSpan(activity, urlSpan, weakCallbackRef);
                    if (clickableSpan != null) {
                        builder.setSpan(clickableSpan, spanStart, spanEnd, spanFlag);
                    }
                }
            }
        }
        return builder;
    }

    private static ClickableSpan createClickableSpan(final Activity activity,
                                                     URLSpan span,
                                                     final WeakReference<Runnable> callbackRef) {
        final String url = (span != null) ? span.getURL() : null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new ClickableSpan() {

            // Starts at creation time, so a tap within one second of building the text is ignored,
            // as is any tap within a second of the last accepted one.
            private long clickTimestamp = System.currentTimeMillis();

            @Override
            public void onClick(final View v) {
                final Runnable callback = (callbackRef != null) ? callbackRef.get() : null;
                if (callback != null) {
                    // The callback runs before the debounce check, so it fires even on taps that
                    // are skipped below.
                    callback.run();
                }
                long delta = System.currentTimeMillis() - clickTimestamp;
                // After an accepted tap at time T, a tap at T+600 ms gives a delta of 600 and is
                // skipped without moving the timestamp; a tap at T+1200 ms gives 1200 and opens
                // the page.
                if (delta < 1000) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "ClickableSpan.onClick: the second event " +
                            "received to fast, so skip it (" + delta + "ms)");
                    }
                    return;
                }
                clickTimestamp = System.currentTimeMillis();
                // A relative URL, one without a scheme, opens nothing; only absolute URLs reach
                // the web view.
                if (!Uri.parse(url).isRelative()) {
                    WebViewActivity_.intent(activity)
                        .title(R.string.fragment_post_web_title)
                        .url(url)
                        .start();
                }
            }
        };
    }

    public static Spannable postPriceSpannable(final Activity activity) {
        final ResourcesManager resourcesManager = ResourcesManager.getInstance(activity);
        String s = resourcesManager.getString(R.string.fragment_post_price_text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s);
        // The clickable range is the fixed offsets 107 to 110 of the resource text, so every
        // variant of that string must keep the linked word exactly there; a string shorter than
        // 110 chars makes setSpan throw.
        stringBuilder.setSpan(new ClickableSpanEx(activity) {
                @Override
                public void onClick(View view) {
                    AllAnalyticsServices.getInstance().feeDetailsTapped();
                    Activity activity = getActivity();
                    // The activity is read from the weak reference at tap time and may be gone, so
                    // the page opens only if it is still alive.
                    if (Compatibility.isActivityAlive(activity)) {
                        WebViewActivity_.intent(activity)
                            .title(R.string.activity_post_pricing_title)
                            .url("https://www.craigslist.org/about/help/posting_fees")
                            .start();
                    }
                }
            },
            107, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    public static Spannable prohibitedWithRecallSpannable(final Activity activity,
                                                          boolean showRecall) {
        final ResourcesManager resourcesManager = ResourcesManager.getInstance(activity);
        // The chosen resource decides whether a second clickable range is added below; only the
        // recall variant gets one.
        int resId = showRecall ? R.string.fragment_post_prohibited_recall_text :
            R.string.fragment_post_prohibited_text;
        String s = resourcesManager.getString(resId);
        SpannableStringBuilder span = new SpannableStringBuilder(s);
        ClickableSpanEx prohibitedSource = new ClickableSpanEx(activity) {
            @Override
            public void onClick(View view) {
                AllAnalyticsServices.getInstance().prohibitedTapped();
                Activity activity = getActivity();
                if (Compatibility.isActivityAlive(activity)) {
                    // The URL is read from the content source config at tap time, not when the
                    // text is built.
                    String url = ContentSourceConfig_
                            .getInstance_(CraigslistApplication_.getInstance()).prohibitedItemsUrl();
                    WebViewActivity_.intent(activity)
                            .title(R.string.common_prohibited)
                            .url(url)
                            .start();
                }
            }
        };
        // Offsets 4 to 14 apply to whichever string was picked, so both resources must place the
        // linked text at that range.
        span.setSpan(prohibitedSource, 4, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (showRecall) {
            ClickableSpanEx recallSource = new ClickableSpanEx(activity) {
                @Override
                public void onClick(View view) {
                    AllAnalyticsServices.getInstance().recallTapped();
                    Activity activity = getActivity();
                    if (Compatibility.isActivityAlive(activity)) {
                        String url = ContentSourceConfig_
                                .getInstance_(CraigslistApplication_.getInstance()).recallsUrl();
                        WebViewActivity_.intent(activity)
                                .title(R.string.activity_post_recall_information_title)
                                .url(url)
                                .start();
                    }
                }
            };
            // Offsets 24 to 42 must fall inside the recall string, or setSpan throws.
            span.setSpan(recallSource, 24, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Base for the resource-based spans: it keeps only a weak reference to the activity, so
     * subclasses call getActivity on each tap and must handle null.
     */
    private static abstract class ClickableSpanEx extends ClickableSpan {
        private final WeakReference<Activity> activityRef;

        public ClickableSpanEx(Activity activity) {
            super();
            this.activityRef = new WeakReference<Activity>(activity);
        }

        public Activity getActivity() {
            return (this.activityRef != null) ? this.activityRef.get() : null;
        }
    }
}
