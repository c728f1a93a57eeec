/*
 * Dagger members injector that fills the presenter field of a CreateAccountFragment with the
 * CreateAccountPresenter from its provider.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.mvi.presenter.interfaces.CreateAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector
    implements MembersInjector<CreateAccountFragment>
{

    private final Provider<CreateAccountPresenter> presenterProvider;

    public CreateAccountFragment_MembersInjector(Provider<CreateAccountPresenter> provider)
    {
        presenterProvider = provider;
    }

    public static MembersInjector<CreateAccountFragment> create(Provider<CreateAccountPresenter> provider)
    {
        return new CreateAccountFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so a caller can set the presenter without going through a
     * provider.
     */
    public static void injectPresenter(CreateAccountFragment createaccountfragment, CreateAccountPresenter createaccountpresenter)
    {
        createaccountfragment.presenter = createaccountpresenter;
    }

    public void injectMembers(CreateAccountFragment createaccountfragment)
    {
        // Queries the provider on every call, so each fragment gets whatever the binding yields at
        // that moment.
        injectPresenter(createaccountfragment, presenterProvider.get());
    }
}
