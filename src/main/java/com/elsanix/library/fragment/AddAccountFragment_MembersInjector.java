/*
 * Dagger members injector that fills the accountsInteractor field of an AddAccountFragment.
 * injectMembers asks the provider for an instance on each call and passes it to the static helper,
 * which can also be used alone to set the field.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountFragment_MembersInjector implements MembersInjector<AddAccountFragment> {
  private final Provider<AccountsInteractor> accountsInteractorProvider;

  public AddAccountFragment_MembersInjector(
      Provider<AccountsInteractor> accountsInteractorProvider) {
    this.accountsInteractorProvider = accountsInteractorProvider;
  }

  public static MembersInjector<AddAccountFragment> create(
      Provider<AccountsInteractor> accountsInteractorProvider) {
    return new AddAccountFragment_MembersInjector(accountsInteractorProvider);
  }

  @Override
  public void injectMembers(AddAccountFragment instance) {
    injectAccountsInteractor(instance, accountsInteractorProvider.get());
  }

  public static void injectAccountsInteractor(AddAccountFragment instance,
      AccountsInteractor accountsInteractor) {
    // Assigns the package-visible field directly; the fragment's own onCreateView triggers this
    // through the application component.
    instance.accountsInteractor = accountsInteractor;
  }
}
