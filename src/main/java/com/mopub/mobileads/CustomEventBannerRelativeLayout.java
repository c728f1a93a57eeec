package com.mopub.mobileads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Root view of a custom network's banner; it knows how to track that network's impression.
 */
public abstract class CustomEventBannerRelativeLayout extends RelativeLayout implements CustomEventBannerImpListener {
    public CustomEventBannerRelativeLayout(Context context) {
        super(context);
    }
}
