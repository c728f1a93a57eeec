/*
 * Supplies a WebPresenter that the module builds from three dependencies: the application, an
 * AccountsInteractor and a CraigslistCookieManager. The constructor only stores the module and the
 * three providers. Dependencies are resolved when get() is called and passed to the static method,
 * which calls the module and rejects a null result.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.mvi.presenter.interfaces.WebPresenter;
import com.elsanix.library.net.CraigslistCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideWebPresenterFactory implements Factory<WebPresenter> {
  private final PresentersModule module;

  private final Provider<CraigslistApplication> appProvider;

  private final Provider<AccountsInteractor> interactorProvider;

  private final Provider<CraigslistCookieManager> cookieManagerProvider;

  public PresentersModule_ProvideWebPresenterFactory(PresentersModule module,
      Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider,
      Provider<CraigslistCookieManager> cookieManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  public static PresentersModule_ProvideWebPresenterFactory create(PresentersModule module,
      Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider,
      Provider<CraigslistCookieManager> cookieManagerProvider) {
    return new PresentersModule_ProvideWebPresenterFactory(module, appProvider, interactorProvider, cookieManagerProvider);
  }

  /**
   * The argument order must match the module method's signature: application, interactor, cookie
   * manager. The static form lets callers supply values that are already resolved.
   */
  public static WebPresenter provideWebPresenter(PresentersModule instance,
      CraigslistApplication app, AccountsInteractor interactor, CraigslistCookieManager cookieManager) {
    WebPresenter presenter = instance.provideWebPresenter(app, interactor, cookieManager);
    // Validates the value returned by the module
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public WebPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in that order on every
    // call. If one throws, the providers after it are not asked.
    return provideWebPresenter(module, appProvider.get(), interactorProvider.get(), cookieManagerProvider.get());
  }
}
