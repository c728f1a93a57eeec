/*
 * Dagger members injector that fills the accountsInteractor field of an AccountsFragment.
 * injectMembers asks the provider for an instance on each call and passes it to the static helper,
 * which can also be used alone to set the field.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<AccountsInteractor> accountsInteractorProvider;

  public AccountsFragment_MembersInjector(
      Provider<AccountsInteractor> accountsInteractorProvider) {
    this.accountsInteractorProvider = accountsInteractorProvider;
  }

  public static MembersInjector<AccountsFragment> create(
      Provider<AccountsInteractor> accountsInteractorProvider) {
    return new AccountsFragment_MembersInjector(accountsInteractorProvider);
  }

  @Override
  public void injectMembers(AccountsFragment instance) {
    injectAccountsInteractor(instance, accountsInteractorProvider.get());
  }

  public static void injectAccountsInteractor(AccountsFragment instance,
      AccountsInteractor accountsInteractor) {
    // Assigns the package-visible field directly, so the field must stay non-private and the
    // fragment must stay in this package.
    instance.accountsInteractor = accountsInteractor;
  }
}
