/*
 * Dagger members injector that fills the presenter field of a WebFragment with the WebPresenter
 * from its provider.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.mvi.presenter.interfaces.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector
    implements MembersInjector<WebFragment>
{

    private final Provider<WebPresenter> presenterProvider;

    public WebFragment_MembersInjector(Provider<WebPresenter> provider)
    {
        presenterProvider = provider;
    }

    public static MembersInjector<WebFragment> create(Provider<WebPresenter> provider)
    {
        return new WebFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so a caller can set the presenter without a provider.
     */
    public static void injectPresenter(WebFragment webfragment, WebPresenter webpresenter)
    {
        webfragment.presenter = webpresenter;
    }

    public void injectMembers(WebFragment webfragment)
    {
        // Queries the provider on every call, so each fragment gets whatever the binding yields.
        injectPresenter(webfragment, presenterProvider.get());
    }
}
