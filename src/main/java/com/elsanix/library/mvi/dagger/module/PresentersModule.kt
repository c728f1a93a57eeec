/*
 * Wires each presenter interface in the MVI layer to its implementation for Dagger. Each provider
 * takes only what its presenter's constructor needs: the application object and cookie manager
 * from AppModule, an AccountsInteractor or BadgeInteractor from InteractorsModule, and a
 * FrontActivity from ActivityModule. None of the methods is scoped, so Dagger builds a new
 * presenter on each injection, and two screens that inject the same interface get separate
 * presenter objects.
 */
package com.elsanix.library.mvi.dagger.module

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.mvi.data.interfaces.BadgeInteractor
import com.elsanix.library.mvi.model.FrontActivity
import com.elsanix.library.mvi.presenter.AccountCreatedPresenterImpl
import com.elsanix.library.mvi.presenter.AccountsPresenterImpl
import com.elsanix.library.mvi.presenter.AuthenticationPresenterImpl
import com.elsanix.library.mvi.presenter.BadgePresenterImpl
import com.elsanix.library.mvi.presenter.CreateAccountPresenterImpl
import com.elsanix.library.mvi.presenter.ForgotPasswordPresenterImpl
import com.elsanix.library.mvi.presenter.PasswordResetPresenterImpl
import com.elsanix.library.mvi.presenter.SettingsPresenterImpl
import com.elsanix.library.mvi.presenter.SignInPresenterImpl
import com.elsanix.library.mvi.presenter.SignedInPresenterImpl
import com.elsanix.library.mvi.presenter.WebPresenterImpl
import com.elsanix.library.mvi.presenter.interfaces.AccountCreatedPresenter
import com.elsanix.library.mvi.presenter.interfaces.AccountsPresenter
import com.elsanix.library.mvi.presenter.interfaces.AuthenticationPresenter
import com.elsanix.library.mvi.presenter.interfaces.BadgePresenter
import com.elsanix.library.mvi.presenter.interfaces.CreateAccountPresenter
import com.elsanix.library.mvi.presenter.interfaces.ForgotPasswordPresenter
import com.elsanix.library.mvi.presenter.interfaces.PasswordResetPresenter
import com.elsanix.library.mvi.presenter.interfaces.SettingsPresenter
import com.elsanix.library.mvi.presenter.interfaces.SignInPresenter
import com.elsanix.library.mvi.presenter.interfaces.SignedInPresenter
import com.elsanix.library.mvi.presenter.interfaces.WebPresenter
import com.elsanix.library.net.CraigslistCookieManager
import dagger.Module
import dagger.Provides

@Module
class PresentersModule {
    @Provides
    fun provideAccountCreatedPresenter(app: CraigslistApplication): AccountCreatedPresenter =
            AccountCreatedPresenterImpl(app)

    /**
     * The FrontActivity here comes from ActivityModule, which is unscoped, so this presenter gets
     * its own new FrontActivity rather than a shared one.
     */
    @Provides
    fun provideAccountsPresenter(interactor: AccountsInteractor,
                                 frontActivity: FrontActivity): AccountsPresenter =
            AccountsPresenterImpl(interactor, frontActivity)

    /**
     * These presenters, like the settings and signed-in ones below, are built with no arguments,
     * so they depend on nothing else in the graph.
     */
    @Provides
    fun provideAuthenticationPresenter(): AuthenticationPresenter = AuthenticationPresenterImpl()

    /**
     * The BadgeInteractor comes from InteractorsModule and is a new BadgeInteractorImpl for each
     * injection.
     */
    @Provides
    fun provideBadgePresenter(interactor: BadgeInteractor): BadgePresenter = BadgePresenterImpl(interactor)

    /**
     * The sign-in, forgot-password, accounts and web presenters use the same AccountsInteractor
     * interface, but each gets its own interactor instance because the provider in
     * InteractorsModule is unscoped.
     */
    @Provides
    fun provideCreateAccountPresenter(
        app: CraigslistApplication,
        interactor: AccountsInteractor
    ): CreateAccountPresenter =
            CreateAccountPresenterImpl(app, interactor)

    @Provides
    fun provideForgotPasswordPresenter(app: CraigslistApplication,
                                       interactor: AccountsInteractor): ForgotPasswordPresenter =
            ForgotPasswordPresenterImpl(app, interactor)

    @Provides
    fun providePasswordResetPresenter(app: CraigslistApplication): PasswordResetPresenter =
            PasswordResetPresenterImpl(app)

    @Provides
    fun provideSettingsPresenter(): SettingsPresenter = SettingsPresenterImpl()

    @Provides
    fun provideSignInPresenter(app: CraigslistApplication, interactor: AccountsInteractor): SignInPresenter =
            SignInPresenterImpl(app, interactor)

    @Provides
    fun provideSignedInPresenter(): SignedInPresenter = SignedInPresenterImpl()

    /**
     * Needs three graph entries at once. If the CraigslistCookieManager provider were removed from
     * AppModule, the component would not compile, because Dagger checks its bindings at build
     * time.
     */
    @Provides
    fun provideWebPresenter(
        app: CraigslistApplication,
        interactor: AccountsInteractor,
        cookieManager: CraigslistCookieManager
    ): WebPresenter =
        WebPresenterImpl(app, interactor, cookieManager)
}
