/*
 * Fills the router, navigator holder and presenter fields of an AuthenticatorActivityV2 for
 * Dagger. The constructor keeps three providers, and injectMembers resolves each one and hands it
 * to a static inject method that assigns the field directly, so those fields must be visible from
 * this package. The static setters can also be called on their own with values already in hand.
 */
package com.elsanix.library.mvi.views.activity;

import com.elsanix.library.mvi.presenter.interfaces.AuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

public final class AuthenticatorActivityV2_MembersInjector implements MembersInjector<AuthenticatorActivityV2> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<AuthenticationPresenter> presenterProvider;

  public AuthenticatorActivityV2_MembersInjector(Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<AuthenticationPresenter> presenterProvider) {

    this.routerProvider = routerProvider;

    this.navigatorHolderProvider = navigatorHolderProvider;

    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AuthenticatorActivityV2 instance) {
    // The order is router, then navigator holder, then presenter, and each call overwrites any
    // value already in the field, so injecting twice replaces all three.
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AuthenticatorActivityV2> create(Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<AuthenticationPresenter> presenterProvider) {
    return new AuthenticatorActivityV2_MembersInjector(routerProvider, navigatorHolderProvider, presenterProvider);
  }

  /**
   * Plain field assignment with no null check, so a null router is stored as it is.
   */
  public static void injectRouter(AuthenticatorActivityV2 instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(AuthenticatorActivityV2 instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPresenter(AuthenticatorActivityV2 instance,
      AuthenticationPresenter presenter) {
    instance.presenter = presenter;
  }
}
