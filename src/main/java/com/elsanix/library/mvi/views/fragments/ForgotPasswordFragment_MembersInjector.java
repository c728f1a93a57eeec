/*
 * Dagger members injector that fills the presenter field of a ForgotPasswordFragment with the
 * ForgotPasswordPresenter from its provider.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.mvi.presenter.interfaces.ForgotPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment>
{

    private final Provider<ForgotPasswordPresenter> presenterProvider;

    public ForgotPasswordFragment_MembersInjector(Provider<ForgotPasswordPresenter> provider)
    {
        presenterProvider = provider;
    }

    public static MembersInjector<ForgotPasswordFragment> create(Provider<ForgotPasswordPresenter> provider)
    {
        return new ForgotPasswordFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so a caller can set the presenter without going through a
     * provider.
     */
    public static void injectPresenter(ForgotPasswordFragment forgotpasswordfragment, ForgotPasswordPresenter forgotpasswordpresenter)
    {
        forgotpasswordfragment.presenter = forgotpasswordpresenter;
    }

    public void injectMembers(ForgotPasswordFragment forgotpasswordfragment)
    {
        // Queries the provider on every call, so each fragment gets whatever the binding yields at
        // that moment.
        injectPresenter(forgotpasswordfragment, presenterProvider.get());
    }
}
