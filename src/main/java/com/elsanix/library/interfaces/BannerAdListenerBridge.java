package com.elsanix.library.interfaces;

import android.os.Bundle;

import com.elsanix.library.fragment.PageType;

/**
 * What the banner listener asks of the screen that hosts the banner (the main activity): whether a
 * page transition is running, which page is shown, and the current page's answer to an action.
 */
public interface BannerAdListenerBridge {
    boolean isFragmentTransitionInProgress();

    PageType getLastPageType();

    Object notifyCurrentFragment(Bundle bundle);

    Bundle buildBundle(int action);
}
