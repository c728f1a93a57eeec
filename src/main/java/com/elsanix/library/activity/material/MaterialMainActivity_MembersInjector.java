/*
 * Dagger members injector that sets MaterialMainActivity's accountsInteractor field from a
 * provider. injectMembers calls provider.get() on every injection and assigns the result through
 * the static injectAccountsInteractor. Callers that already hold an interactor can call that
 * method directly. create wraps a provider in a new injector.
 */
package com.elsanix.library.activity.material;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialMainActivity_MembersInjector
    implements MembersInjector<MaterialMainActivity>
{

    private final javax.inject.Provider<AccountsInteractor> accountsInteractorProvider;

    public MaterialMainActivity_MembersInjector(javax.inject.Provider<AccountsInteractor> accountsInteractorProvider) {
        this.accountsInteractorProvider = accountsInteractorProvider;
    }

    public void injectMembers(MaterialMainActivity instance) {
        injectAccountsInteractor(instance, accountsInteractorProvider.get());
    }

    public static MembersInjector<MaterialMainActivity> create(javax.inject.Provider<AccountsInteractor> accountsInteractorProvider) {
        return new MaterialMainActivity_MembersInjector(accountsInteractorProvider);
    }

    public static void injectAccountsInteractor(MaterialMainActivity instance, AccountsInteractor accountsInteractor) {
        instance.accountsInteractor = accountsInteractor;
    }

}
