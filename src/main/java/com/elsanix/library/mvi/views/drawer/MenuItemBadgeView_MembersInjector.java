/*
 * Dagger members injector that fills the presenter field of a MenuItemBadgeView with a
 * BadgePresenter taken from the provider it was created with.
 */
package com.elsanix.library.mvi.views.drawer;

import com.elsanix.library.mvi.presenter.interfaces.BadgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuItemBadgeView_MembersInjector
    implements MembersInjector<MenuItemBadgeView>
{

    private final Provider<BadgePresenter> presenterProvider;

    public MenuItemBadgeView_MembersInjector(Provider<BadgePresenter> provider)
    {
        presenterProvider = provider;
    }

    public static MembersInjector<MenuItemBadgeView> create(Provider<BadgePresenter> provider)
    {
        return new MenuItemBadgeView_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so it can be used without an injector instance.
     */
    public static void injectPresenter(MenuItemBadgeView menuitembadgeview, BadgePresenter badgepresenter)
    {
        menuitembadgeview.presenter = badgepresenter;
    }

    public void injectMembers(MenuItemBadgeView menuitembadgeview)
    {
        // Queries the provider on every call, so each view gets whatever the binding yields at
        // that moment.
        injectPresenter(menuitembadgeview, presenterProvider.get());
    }
}
