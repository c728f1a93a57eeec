/*
 * Dagger members injector that fills the presenter field of a DrawerHeaderView with an
 * AccountsPresenter taken from the provider it was created with.
 */
package com.elsanix.library.mvi.views.drawer;

import com.elsanix.library.mvi.presenter.interfaces.AccountsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerHeaderView_MembersInjector
    implements MembersInjector<DrawerHeaderView>
{

    private final Provider<AccountsPresenter> presenterProvider;

    public DrawerHeaderView_MembersInjector(Provider<AccountsPresenter> provider)
    {
        presenterProvider = provider;
    }

    public static MembersInjector<DrawerHeaderView> create(Provider<AccountsPresenter> provider)
    {
        return new DrawerHeaderView_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so it can be used without an injector instance.
     */
    public static void injectPresenter(DrawerHeaderView drawerheaderview, AccountsPresenter accountspresenter)
    {
        drawerheaderview.presenter = accountspresenter;
    }

    public void injectMembers(DrawerHeaderView drawerheaderview)
    {
        // Queries the provider on every call, so each view gets whatever the binding yields at
        // that moment.
        injectPresenter(drawerheaderview, presenterProvider.get());
    }
}
