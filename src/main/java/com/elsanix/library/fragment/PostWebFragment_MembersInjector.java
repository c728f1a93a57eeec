/*
 * Gives Dagger a way to set the cookie manager on a PostWebFragment. injectMembers takes an
 * instance from the provider and stores it in the fragment through injectCookieManager, which can
 * also be called directly with a chosen instance.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.net.CraigslistCookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWebFragment_MembersInjector implements MembersInjector<PostWebFragment> {
    private final Provider<CraigslistCookieManager> cookieManagerProvider;

    public PostWebFragment_MembersInjector(Provider<CraigslistCookieManager> provider) {
        this.cookieManagerProvider = provider;
    }

    public static MembersInjector<PostWebFragment> create(Provider<CraigslistCookieManager> provider) {
        return new PostWebFragment_MembersInjector(provider);
    }

    public static void injectCookieManager(PostWebFragment postWebFragment, CraigslistCookieManager craigslistCookieManager) {
        postWebFragment.cookieManager = craigslistCookieManager;
    }

    public void injectMembers(PostWebFragment postWebFragment) {
        // get() is called for each injection, so sharing a cookie manager between fragments
        // depends on how the provider is bound.
        injectCookieManager(postWebFragment, this.cookieManagerProvider.get());
    }
}
