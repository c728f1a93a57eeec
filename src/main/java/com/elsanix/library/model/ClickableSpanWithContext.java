/*
 * An abstract ClickableSpan that keeps weak references to an activity, a URL span and an arbitrary
 * owner, so the span does not keep them alive. Each getter returns null once its target is
 * collected or was never given. getActivity falls back to the clicked widget's context when that
 * context is an Activity.
 */
package com.elsanix.library.model;

import android.app.Activity;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ClickableSpanWithContext extends ClickableSpan {
    private WeakReference<Object> ownerRef;
    private WeakReference<URLSpan> urlSpanRef;
    private WeakReference<Activity> activityRef;

    public ClickableSpanWithContext(Activity activity, URLSpan urlSpan, Object owner) {
        if (owner != null) {
            ownerRef = new WeakReference<>(owner);
        }
        urlSpanRef = urlSpan != null ? new WeakReference<>(urlSpan) : null;
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    public Activity getActivity(View widget) {
        // The stored activity is preferred. The widget's context is used only when the reference
        // is missing or cleared.
        Activity activity = null != activityRef ? activityRef.get() : null;
        if (activity == null && widget != null) {
            Context context = widget != null ? widget.getContext() : null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        return activity;
    }

    public Object getOwner() {
        return ownerRef != null ? ownerRef.get() : null;
    }

    public URLSpan getUrlSpan() {
        return urlSpanRef != null ? urlSpanRef.get() : null;
    }
}
