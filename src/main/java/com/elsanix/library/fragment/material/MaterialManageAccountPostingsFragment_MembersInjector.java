/*
 * Dagger members injector that sets the accountsInteractor field of a
 * MaterialManageAccountPostingsFragment. It does so either from a stored provider through
 * injectMembers, or directly through the static injectAccountsInteractor.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link MaterialManageAccountPostingsFragment}.
 */
public final class MaterialManageAccountPostingsFragment_MembersInjector implements MembersInjector<MaterialManageAccountPostingsFragment> {
  private final Provider<AccountsInteractor> accountsInteractorProvider;

  public MaterialManageAccountPostingsFragment_MembersInjector(
      Provider<AccountsInteractor> accountsInteractorProvider) {
    this.accountsInteractorProvider = accountsInteractorProvider;
  }

  @Override
  public void injectMembers(MaterialManageAccountPostingsFragment instance) {
    // Calls the provider on every injection, so whether each fragment gets a new or a shared
    // interactor depends on the provider's scope.
    injectAccountsInteractor(instance, accountsInteractorProvider.get());
  }

  public static MembersInjector<MaterialManageAccountPostingsFragment> create(
      Provider<AccountsInteractor> accountsInteractorProvider) {
    return new MaterialManageAccountPostingsFragment_MembersInjector(accountsInteractorProvider);
  }

  /**
   * Injects the accountsInteractor of an instance of {@link MaterialManageAccountPostingsFragment}.
   */
  public static void injectAccountsInteractor(
      MaterialManageAccountPostingsFragment instance, AccountsInteractor accountsInteractor) {
    // Writes the field directly, so the field must be visible to this package; calling this again
    // overwrites the previous value.
    instance.accountsInteractor = accountsInteractor;
  }
}
