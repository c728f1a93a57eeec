/*
 * Supplies WebPresenterImpl objects to Dagger from three providers: the application, an accounts
 * interactor and a cookie manager. The constructor only stores the providers, and get resolves all
 * three on each call in that order. It passes them to newInstance, so every call constructs a new
 * presenter around whatever the providers return.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.net.CraigslistCookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenterImpl_Factory implements Factory<WebPresenterImpl> {
  private final Provider<CraigslistApplication> appProvider;

  private final Provider<AccountsInteractor> interactorProvider;

  private final Provider<CraigslistCookieManager> cookieManagerProvider;

  public WebPresenterImpl_Factory(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider, Provider<CraigslistCookieManager> cookieManagerProvider) {

    this.appProvider = appProvider;

    this.interactorProvider = interactorProvider;

    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public WebPresenterImpl get() {
    // Each provider's get runs every time, so any scoping of these dependencies comes from the
    // providers themselves, not from this factory.
    return newInstance(appProvider.get(),
        interactorProvider.get(),
        cookieManagerProvider.get());
  }

  public static WebPresenterImpl_Factory create(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider, Provider<CraigslistCookieManager> cookieManagerProvider) {
    return new WebPresenterImpl_Factory(appProvider, interactorProvider, cookieManagerProvider);
  }

  public static WebPresenterImpl newInstance(CraigslistApplication app, AccountsInteractor interactor, CraigslistCookieManager cookieManager) {
    return new WebPresenterImpl(app, interactor, cookieManager);
  }
}
