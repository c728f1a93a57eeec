/*
 * Builds a signature text from optional parts, set through chained setters and assembled in
 * toString. The output is, in order: an optional three-break lead, the body, a start-chat line
 * with its link, the ad-reply material, and an app-name line with its link. Each part is left out
 * when its inputs are empty or its resource id is not positive. Line breaks are either HTML <br>
 * tags or newlines, and links can be passed through the URL shortener.
 */
package com.elsanix.library.manager;

import android.content.Context;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.UrlShortener;

import java.lang.ref.WeakReference;

public final class SignatureBuilder {
    private boolean nlHtmlTag;
    private boolean shiftStart;
    private boolean shrinkLinks;
    private String body;
    private String adReplyBody;
    private String appNameTemplate;
    private String startChatText;
    private int appLink;
    private int appChatLink;
    private WeakReference<Context> contextRef;

    public SignatureBuilder(Context context) {
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
        }
    }

    public SignatureBuilder adReplyBody(String value) {
        // Stored after StringTrimmer.trim with a newline argument; toString tests this stored
        // value for emptiness.
        this.adReplyBody = StringTrimmer.trim(value, "\n");
        return this;
    }

    public SignatureBuilder appChatLink(int resId) {
        this.appChatLink = resId;
        return this;
    }

    public SignatureBuilder appLink(int resId) {
        this.appLink = resId;
        return this;
    }

    public SignatureBuilder appNameTemplate(int resId) {
        // A non-positive resId stores nothing and returns null instead of the builder, so no
        // further call can be chained on the result.
        return (resId > 0) ? this.appNameTemplate(ResourcesManager.getInstance()
            .getString(resId)) : null;
    }

    public SignatureBuilder appNameTemplate(String value) {
        this.appNameTemplate = value;
        return this;
    }

    public SignatureBuilder body(String value) {
        this.body = value;
        return this;
    }

    public SignatureBuilder nlHtmlTag(boolean value) {
        this.nlHtmlTag = value;
        return this;
    }

    public SignatureBuilder shiftStart(boolean value) {
        this.shiftStart = value;
        return this;
    }

    public SignatureBuilder shrinkLinks(boolean value) {
        this.shrinkLinks = value;
        return this;
    }

    public SignatureBuilder startChatText(int resId) {
        // Same rule as appNameTemplate(int): a non-positive resId leaves the text unset and
        // returns null.
        return (resId > 0) ? this.startChatText(ResourcesManager.getInstance()
            .getString(resId)) : null;
    }

    public SignatureBuilder startChatText(String value) {
        this.startChatText = value;
        return this;
    }

    @Override
    public String toString() {
        // With shiftStart the text opens with three line breaks, "\n\n\n" when nlHtmlTag is false;
        // without it the text starts empty.
        StringBuilder builder = new StringBuilder(
            shiftStart ? nlHtmlTag ? "<br><br><br>" : "\n\n\n" : "");
        String appName = ResourcesManager.getInstance().getString(R.string.app_name_ext);

        // body
        if (!TextUtils.isEmpty(body)) {
            builder.append(body);
            builder.append(nlHtmlTag ? "<br><br>" : "\n\n");
        }

        String appChatLink = (this.appChatLink > 0) ? ResourcesManager.getInstance()
            .getString(this.appChatLink) : null;
        // Both the link resource and the lead-in text are needed; if either is missing, the whole
        // start-chat line and its trailing break are left out.
        if (!TextUtils.isEmpty(appChatLink) && !TextUtils.isEmpty(startChatText)) {
            builder.append(startChatText);
            if (shrinkLinks) {
                String inShortLink = UrlShortener.getInstance().convert(appChatLink);
                builder.append(" ").append(inShortLink);
            } else {
                builder.append(" ").append(appChatLink);
            }
            builder.append(nlHtmlTag ? "<br><br>" : "\n\n");
        }

        //message material
        if (!TextUtils.isEmpty(adReplyBody)) {
            // The material resource is a format string with one slot, filled with adReplyBody; no
            // break is added after it here.
            String materialBody = String.format(ResourcesManager.getInstance()
                .getString(R.string.fragment_ad_material_body), adReplyBody);
            builder.append(materialBody);
        }

        //app link
        String appLink = (this.appLink > 0) ? ResourcesManager.getInstance()
            .getString(this.appLink) : null;
        if (!TextUtils.isEmpty(appLink) && !TextUtils.isEmpty(appNameTemplate)) {
            // The separator is only added when the material was written; without adReplyBody the
            // app-name line follows the previous part's own trailing break.
            builder.append(!TextUtils.isEmpty(adReplyBody) ?
                (nlHtmlTag ? "<br><br>" : "\n\n") : "");
            // appNameTemplate is a format string whose single argument is the app name from
            // R.string.app_name_ext.
            builder.append(String.format(appNameTemplate, appName));
            if (shrinkLinks) {
                String inShortLink = UrlShortener.getInstance().convert(appLink);
                builder.append(" ").append(inShortLink);
            } else {
                builder.append(" ").append(appLink);
            }
        }

        // Example: with only body "Hi" set and nlHtmlTag and shiftStart false, this returns
        // "Hi\n\n"; turning on shiftStart makes it "\n\n\nHi\n\n".
        return builder.toString();
    }
}
