/*
 * Builds an AccountsPresenter from PresentersModule out of an AccountsInteractor and a
 * FrontActivity, each fetched from its own Provider. Both input types are ones produced elsewhere
 * in this package: AccountsInteractor by the InteractorsModule authorization factory and
 * FrontActivity by the ActivityModule factory. get() resolves both, and the static method calls
 * the module and rejects a null presenter.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.mvi.model.FrontActivity;
import com.elsanix.library.mvi.presenter.interfaces.AccountsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAccountsPresenterFactory
    implements Factory<AccountsPresenter> {
  private final PresentersModule module;

  /**
   * Supplies the interactor argument, which is resolved on each get() rather than at construction.
   */
  private final Provider<AccountsInteractor> interactorProvider;

  /**
   * Supplies the FrontActivity argument, which is also resolved only when get() runs.
   */
  private final Provider<FrontActivity> frontActivityProvider;

  public PresentersModule_ProvideAccountsPresenterFactory(
      PresentersModule module,
      Provider<AccountsInteractor> interactorProvider,
      Provider<FrontActivity> frontActivityProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.frontActivityProvider = frontActivityProvider;
  }

  public static PresentersModule_ProvideAccountsPresenterFactory create(
      PresentersModule module,
      Provider<AccountsInteractor> interactorProvider,
      Provider<FrontActivity> frontActivityProvider) {
    return new PresentersModule_ProvideAccountsPresenterFactory(
        module, interactorProvider, frontActivityProvider);
  }

  public static AccountsPresenter provideAccountsPresenter(
      PresentersModule instance,
      AccountsInteractor interactor,
      FrontActivity frontActivity) {
    // The interactor goes first and the FrontActivity second, matching the module method's
    // parameter order.
    AccountsPresenter accountsPresenter = instance.provideAccountsPresenter(interactor, frontActivity);
    Preconditions.checkNotNullFromProvides(accountsPresenter);
    return accountsPresenter;
  }

  @Override
  public AccountsPresenter get() {
    // interactorProvider is resolved before frontActivityProvider. If resolving the interactor
    // throws, the FrontActivity is never requested.
    return provideAccountsPresenter(module, interactorProvider.get(), frontActivityProvider.get());
  }
}
