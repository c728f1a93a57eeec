/*
 * Sets the accountsInteractor field of a MaterialUniversalPostFragment from a provider. create
 * wraps the provider in an injector. injectMembers takes one instance from the provider and passes
 * it to the static setter, which can also be called directly with an instance the caller already
 * holds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialUniversalPostFragment_MembersInjector implements MembersInjector<MaterialUniversalPostFragment> {
    private final Provider<AccountsInteractor> accountsInteractorProvider;

    public MaterialUniversalPostFragment_MembersInjector(Provider<AccountsInteractor> accountsInteractorProvider) {
        this.accountsInteractorProvider = accountsInteractorProvider;
    }

    public static MembersInjector<MaterialUniversalPostFragment> create(Provider<AccountsInteractor> accountsInteractorProvider) {
        return new MaterialUniversalPostFragment_MembersInjector(accountsInteractorProvider);
    }

    public void injectMembers(MaterialUniversalPostFragment materialUniversalPostFragment) {
        // The provider is asked at injection time rather than at construction time, so each
        // fragment gets whatever the provider yields at that moment.
        injectAccountsInteractor(materialUniversalPostFragment, this.accountsInteractorProvider.get());
    }

    public static void injectAccountsInteractor(MaterialUniversalPostFragment materialUniversalPostFragment, AccountsInteractor accountsInteractor) {
        materialUniversalPostFragment.accountsInteractor = accountsInteractor;
    }
}
