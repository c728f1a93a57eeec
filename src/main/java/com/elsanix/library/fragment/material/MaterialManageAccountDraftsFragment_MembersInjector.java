/*
 * Dagger members injector that sets the accountsInteractor field on a
 * MaterialManageAccountDraftsFragment, taking the value from a provider each time injectMembers
 * runs.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialManageAccountDraftsFragment_MembersInjector implements MembersInjector<MaterialManageAccountDraftsFragment> {
    private final Provider<AccountsInteractor> accountsInteractorProvider;

    public MaterialManageAccountDraftsFragment_MembersInjector(Provider<AccountsInteractor> accountsInteractorProvider) {
        this.accountsInteractorProvider = accountsInteractorProvider;
    }

    public static MembersInjector<MaterialManageAccountDraftsFragment> create(Provider<AccountsInteractor> accountsInteractorProvider) {
        return new MaterialManageAccountDraftsFragment_MembersInjector(accountsInteractorProvider);
    }

    public void injectMembers(MaterialManageAccountDraftsFragment instance) {
        // The provider is asked again on every injection; whether instances are shared depends on
        // its binding.
        injectAccountsInteractor(instance, accountsInteractorProvider.get());
    }

    /**
     * Static, so it can be called without an injector; it writes the field directly, so the field
     * must be visible in this package.
     */
    public static void injectAccountsInteractor(MaterialManageAccountDraftsFragment instance, AccountsInteractor accountsInteractor) {
        instance.accountsInteractor = accountsInteractor;
    }
}
