/*
 * Dagger members injector that fills the ciceroneHolder field of an AuthenticatorFragment with the
 * LocalCiceroneHolder from its provider.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.mvi.subnavigation.LocalCiceroneHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorFragment_MembersInjector
    implements MembersInjector<AuthenticatorFragment>
{

    private final Provider<LocalCiceroneHolder> ciceroneHolderProvider;

    public AuthenticatorFragment_MembersInjector(Provider<LocalCiceroneHolder> provider)
    {
        ciceroneHolderProvider = provider;
    }

    public static MembersInjector<AuthenticatorFragment> create(Provider<LocalCiceroneHolder> provider)
    {
        return new AuthenticatorFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so a caller can set the holder without going through a provider.
     */
    public static void injectCiceroneHolder(AuthenticatorFragment authenticatorfragment, LocalCiceroneHolder localciceroneholder)
    {
        authenticatorfragment.ciceroneHolder = localciceroneholder;
    }

    public void injectMembers(AuthenticatorFragment authenticatorfragment)
    {
        // Queries the provider on every call, so each fragment gets whatever the binding yields at
        // that moment.
        injectCiceroneHolder(authenticatorfragment, ciceroneHolderProvider.get());
    }
}
