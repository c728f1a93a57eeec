/*
 * Dagger members injector that fills the accountsInteractor field of a
 * MaterialManageAccountSettingsFragment. injectMembers asks the provider for a value on each call
 * and passes it to the static injectAccountsInteractor, which writes the field.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialManageAccountSettingsFragment_MembersInjector
        implements MembersInjector<MaterialManageAccountSettingsFragment> {
    private final Provider<AccountsInteractor> accountsInteractorProvider;

    public MaterialManageAccountSettingsFragment_MembersInjector(Provider<AccountsInteractor> accountsInteractorProvider) {
        this.accountsInteractorProvider = accountsInteractorProvider;
    }

    public static MembersInjector<MaterialManageAccountSettingsFragment> create(Provider<AccountsInteractor> accountsInteractorProvider) {
        return new MaterialManageAccountSettingsFragment_MembersInjector(accountsInteractorProvider);
    }

    @Override
    public void injectMembers(MaterialManageAccountSettingsFragment instance) {
        injectAccountsInteractor(instance, accountsInteractorProvider.get());
    }

    public static void injectAccountsInteractor(
            MaterialManageAccountSettingsFragment instance, AccountsInteractor accountsInteractor) {
        // This writes the field directly from another class, so the field must stay non-private
        // and in this package.
        instance.accountsInteractor = accountsInteractor;
    }
}
