/*
 * Builds the object graph for the app's screens, drawer views, network client and messaging
 * service, and fills their fields on request. A Builder collects eight modules, uses a default
 * instance for any that were not supplied, and hands all of them to the constructor. The
 * constructor keeps three of the modules and calls initialize to wire the remaining providers.
 * Each public inject method forwards to a private helper that writes dependencies into the given
 * object through that type's members injector. Interactors, navigation objects and settings are
 * cached once per component and shared across injections, while presenters and the cookie manager
 * are requested from their modules again on every call.
 */
package com.elsanix.library.mvi.dagger;

import com.elsanix.library.AppFcmMessagingCore;
import com.elsanix.library.AppFcmMessagingCore_MembersInjector;
import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.activity.material.MaterialMainActivity_MembersInjector;
import com.elsanix.library.fragment.AccountsFragment;
import com.elsanix.library.fragment.AccountsFragment_MembersInjector;
import com.elsanix.library.fragment.AddAccountFragment;
import com.elsanix.library.fragment.AddAccountFragment_MembersInjector;
import com.elsanix.library.fragment.PostLoginFormFragment;
import com.elsanix.library.fragment.PostLoginFormFragment_MembersInjector;
import com.elsanix.library.fragment.PostWebFragment;
import com.elsanix.library.fragment.PostWebFragment_MembersInjector;
import com.elsanix.library.fragment.material.MaterialBaseAdsFragment;
import com.elsanix.library.fragment.material.MaterialBaseAdsFragment_MembersInjector;
import com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment;
import com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment_MembersInjector;
import com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment;
import com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment_MembersInjector;
import com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment;
import com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment_MembersInjector;
import com.elsanix.library.fragment.material.MaterialUniversalPostFragment;
import com.elsanix.library.fragment.material.MaterialUniversalPostFragment_MembersInjector;
import com.elsanix.library.interfaces.EbaySettings;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.mvi.dagger.module.ActivityModule;
import com.elsanix.library.mvi.dagger.module.ActivityModule_ProvideFrontActivityFactory;
import com.elsanix.library.mvi.dagger.module.ApiClientModule;
import com.elsanix.library.mvi.dagger.module.ApiClientModule_ProvideApiClient$Craigslist_googleMaterialReleaseFactory;
import com.elsanix.library.mvi.dagger.module.AppModule;
import com.elsanix.library.mvi.dagger.module.AppModule_ProvideContentSourceConfigFactory;
import com.elsanix.library.mvi.dagger.module.AppModule_ProvideCraigslistApplicationFactory;
import com.elsanix.library.mvi.dagger.module.AppModule_ProvideCraigslistCookieManagerFactory;
import com.elsanix.library.mvi.dagger.module.EbaySettingsModule;
import com.elsanix.library.mvi.dagger.module.EbaySettingsModule_ProvideEbaySettings$Craigslist_googleMaterialReleaseFactory;
import com.elsanix.library.mvi.dagger.module.InteractorsModule;
import com.elsanix.library.mvi.dagger.module.InteractorsModule_ProvideAuthorizationInteractor$Craigslist_googleMaterialReleaseFactory;
import com.elsanix.library.mvi.dagger.module.InteractorsModule_ProvideBadgeInteractor$Craigslist_googleMaterialReleaseFactory;
import com.elsanix.library.mvi.dagger.module.LocalNavigationModule;
import com.elsanix.library.mvi.dagger.module.LocalNavigationModule_ProvideLocalNavigationHolder$Craigslist_googleMaterialReleaseFactory;
import com.elsanix.library.mvi.dagger.module.NavigationModule;
import com.elsanix.library.mvi.dagger.module.NavigationModule_ProvideNavigatorHolder$Craigslist_googleMaterialReleaseFactory;
import com.elsanix.library.mvi.dagger.module.NavigationModule_ProvideRouter$Craigslist_googleMaterialReleaseFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideAccountCreatedPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideAccountsPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideAuthenticationPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideBadgePresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideCreateAccountPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideForgotPasswordPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvidePasswordResetPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideSettingsPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideSignInPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideSignedInPresenterFactory;
import com.elsanix.library.mvi.dagger.module.PresentersModule_ProvideWebPresenterFactory;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;
import com.elsanix.library.mvi.presenter.interfaces.AccountCreatedPresenter;
import com.elsanix.library.mvi.presenter.interfaces.AccountsPresenter;
import com.elsanix.library.mvi.presenter.interfaces.BadgePresenter;
import com.elsanix.library.mvi.presenter.interfaces.CreateAccountPresenter;
import com.elsanix.library.mvi.presenter.interfaces.ForgotPasswordPresenter;
import com.elsanix.library.mvi.presenter.interfaces.PasswordResetPresenter;
import com.elsanix.library.mvi.presenter.interfaces.SignInPresenter;
import com.elsanix.library.mvi.presenter.interfaces.WebPresenter;
import com.elsanix.library.mvi.subnavigation.LocalCiceroneHolder;
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2;
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2_MembersInjector;
import com.elsanix.library.mvi.views.drawer.DrawerHeaderView;
import com.elsanix.library.mvi.views.drawer.DrawerHeaderView_MembersInjector;
import com.elsanix.library.mvi.views.drawer.MenuItemBadgeView;
import com.elsanix.library.mvi.views.drawer.MenuItemBadgeView_MembersInjector;
import com.elsanix.library.mvi.views.fragments.AccountCreatedFragment;
import com.elsanix.library.mvi.views.fragments.AccountCreatedFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.AuthenticatorFragment;
import com.elsanix.library.mvi.views.fragments.AuthenticatorFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.CreateAccountFragment;
import com.elsanix.library.mvi.views.fragments.CreateAccountFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.ForgotPasswordFragment;
import com.elsanix.library.mvi.views.fragments.ForgotPasswordFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.PasswordResetFragment;
import com.elsanix.library.mvi.views.fragments.PasswordResetFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.SettingsFragment;
import com.elsanix.library.mvi.views.fragments.SettingsFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.SignInFragment;
import com.elsanix.library.mvi.views.fragments.SignInFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.SignedInFragment;
import com.elsanix.library.mvi.views.fragments.SignedInFragment_MembersInjector;
import com.elsanix.library.mvi.views.fragments.WebFragment;
import com.elsanix.library.mvi.views.fragments.WebFragment_MembersInjector;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_MembersInjector;
import com.elsanix.library.net.CraigslistCookieManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/**
 * Each component instance owns its own set of cached objects. Two components built separately
 * therefore share no interactor, router, holder or settings object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This provider is not wrapped for caching, so each get runs the module's provider method again.
   * It is read only as an input to the authorization interactor factory in initialize.
   */
  private Provider<ApiClient> provideApiClient$Craigslist_googleMaterialReleaseProvider;

  /**
   * Cached per component through DoubleCheck. The same interactor reaches the main activity, every
   * account-related fragment, and the sign-in, create-account, forgot-password, web and accounts
   * presenters, so all of them work on one object.
   */
  private Provider<AccountsInteractor> provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider;

  /**
   * Cached per component. The messaging service, the ads fragment and every badge presenter
   * receive this one interactor instance.
   */
  private Provider<BadgeInteractor> provideBadgeInteractor$Craigslist_googleMaterialReleaseProvider;

  /**
   * Not cached here. Only the authorization interactor factory consumes it, and because that
   * interactor is cached, this provider is normally asked only once.
   */
  private Provider<ContentSourceConfig> provideContentSourceConfigProvider;

  /**
   * Kept as a provider only so other factories can capture it. Code in this class that needs the
   * application directly calls the module's static method instead of this field.
   */
  private Provider<CraigslistApplication> provideCraigslistApplicationProvider;

  /**
   * Cached per component and read only when an ApiClient is injected. Every client injected by
   * this component therefore receives the same settings object.
   */
  private Provider<EbaySettings> provideEbaySettings$Craigslist_googleMaterialReleaseProvider;

  /**
   * Cached per component, so every AuthenticatorFragment injected by this component gets the same
   * holder.
   */
  private Provider<LocalCiceroneHolder> provideLocalNavigationHolder$Craigslist_googleMaterialReleaseProvider;

  /**
   * Cached per component. A recreated AuthenticatorActivityV2 that is injected again receives the
   * same holder it had before.
   */
  private Provider<NavigatorHolder> provideNavigatorHolder$Craigslist_googleMaterialReleaseProvider;

  /**
   * Cached per component, so every injected AuthenticatorActivityV2 shares one router.
   */
  private Provider<Router> provideRouter$Craigslist_googleMaterialReleaseProvider;

  /**
   * Only these three modules outlive construction, because the helper methods below pass them to
   * static factory methods on every request. The other five modules are used up inside initialize.
   */
  private final PresentersModule presentersModule;
  private final AppModule appModule;
  private final ActivityModule activityModule;

  /**
   * Only Builder.build can reach this constructor. By then each of the eight arguments has been
   * set to a non-null module, either by a setter or by a default.
   */
  private DaggerAppComponent(AppModule appModule, NavigationModule navigationModule, LocalNavigationModule localNavigationModule, InteractorsModule interactorsModule, PresentersModule presentersModule, ApiClientModule apiClientModule, EbaySettingsModule ebaySettingsModule, ActivityModule activityModule) {
    this.presentersModule = presentersModule;
    this.appModule = appModule;
    this.activityModule = activityModule;
    // The fields are assigned before initialize runs. The helpers and the providers are therefore
    // built from the same module objects.
    initialize(appModule, navigationModule, localNavigationModule, interactorsModule, presentersModule, apiClientModule, ebaySettingsModule, activityModule);
  }

  /**
   * Requests a presenter from the presenters module on each call. It passes the application taken
   * straight from the app module, not from the stored provider.
   */
  private AccountCreatedPresenter accountCreatedPresenter() {
    return PresentersModule_ProvideAccountCreatedPresenterFactory.provideAccountCreatedPresenter(presentersModule, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule));
  }

  /**
   * Combines the cached authorization interactor with whatever activity the activity module
   * reports at call time. The result depends on the moment DrawerHeaderView is injected.
   */
  private AccountsPresenter accountsPresenter() {
    return PresentersModule_ProvideAccountsPresenterFactory.provideAccountsPresenter(presentersModule, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get(), ActivityModule_ProvideFrontActivityFactory.provideFrontActivity(activityModule));
  }

  /**
   * Requests a presenter on each call, but every presenter gets the one cached badge interactor.
   */
  private BadgePresenter badgePresenter() {
    return PresentersModule_ProvideBadgePresenterFactory.provideBadgePresenter(presentersModule, provideBadgeInteractor$Craigslist_googleMaterialReleaseProvider.get());
  }

  /**
   * Use this when any module must be replaced. Modules left unset get defaults in build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the app module again. As a result, webPresenter and
   * injectPostWebFragment each make their own request for a cookie manager.
   */
  private CraigslistCookieManager craigslistCookieManager() {
    return AppModule_ProvideCraigslistCookieManagerFactory.provideCraigslistCookieManager(appModule, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule));
  }

  /**
   * Equivalent to builder().build() with nothing set, so all eight modules are default no-argument
   * instances.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Requests a presenter on each call, built from the application and the shared authorization
   * interactor.
   */
  private CreateAccountPresenter createAccountPresenter() {
    return PresentersModule_ProvideCreateAccountPresenterFactory.provideCreateAccountPresenter(presentersModule, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule), provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
  }

  /**
   * Follows the same pattern as createAccountPresenter, but asks for the forgot-password
   * presenter.
   */
  private ForgotPasswordPresenter forgotPasswordPresenter() {
    return PresentersModule_ProvideForgotPasswordPresenterFactory.provideForgotPasswordPresenter(presentersModule, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule), provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
  }

  /**
   * Order matters here. The factories keep the provider references they receive, so the
   * application and api client providers must be assigned before the content-source and
   * authorization factories that capture them. A field that is still null at that point would be
   * captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule, final NavigationModule navigationModule, final LocalNavigationModule localNavigationModule, final InteractorsModule interactorsModule, final PresentersModule presentersModule, final ApiClientModule apiClientModule, final EbaySettingsModule ebaySettingsModule, final ActivityModule activityModule) {
    this.provideCraigslistApplicationProvider = AppModule_ProvideCraigslistApplicationFactory.create(appModule);
    this.provideApiClient$Craigslist_googleMaterialReleaseProvider = ApiClientModule_ProvideApiClient$Craigslist_googleMaterialReleaseFactory.create(apiClientModule);
    // The factory captures the application provider assigned just above, so the config is built
    // from the same application source each time.
    this.provideContentSourceConfigProvider = AppModule_ProvideContentSourceConfigFactory.create(appModule, this.provideCraigslistApplicationProvider);
    // DoubleCheck makes the interactor lazy. It is built on the first get, and the same instance
    // is returned afterwards, even when get is called from several threads. Its three inputs are
    // read only during that first construction.
    this.provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider = DoubleCheck.provider(InteractorsModule_ProvideAuthorizationInteractor$Craigslist_googleMaterialReleaseFactory.create(interactorsModule, this.provideCraigslistApplicationProvider, this.provideApiClient$Craigslist_googleMaterialReleaseProvider, this.provideContentSourceConfigProvider));
    // The router and navigator holder come from two separate factory calls on one navigation
    // module. Any link between the two objects is decided inside that module.
    this.provideRouter$Craigslist_googleMaterialReleaseProvider = DoubleCheck.provider(NavigationModule_ProvideRouter$Craigslist_googleMaterialReleaseFactory.create(navigationModule));
    this.provideNavigatorHolder$Craigslist_googleMaterialReleaseProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolder$Craigslist_googleMaterialReleaseFactory.create(navigationModule));
    // The local navigation holder comes from its own module, apart from the global router and
    // holder above.
    this.provideLocalNavigationHolder$Craigslist_googleMaterialReleaseProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolder$Craigslist_googleMaterialReleaseFactory.create(localNavigationModule));
    // This factory takes only the module, so the badge interactor does not depend on the
    // application or the api client.
    this.provideBadgeInteractor$Craigslist_googleMaterialReleaseProvider = DoubleCheck.provider(InteractorsModule_ProvideBadgeInteractor$Craigslist_googleMaterialReleaseFactory.create(interactorsModule));
    // Settings are cached here, so their module method runs at most once on success, no matter how
    // many clients are injected.
    this.provideEbaySettings$Craigslist_googleMaterialReleaseProvider = DoubleCheck.provider(EbaySettingsModule_ProvideEbaySettings$Craigslist_googleMaterialReleaseFactory.create(ebaySettingsModule));
  }

  /**
   * Sets the application before the presenter. Each helper returns the instance it received, but
   * the public inject methods ignore that return value.
   */
  private AccountCreatedFragment injectAccountCreatedFragment(AccountCreatedFragment instance) {
    AccountCreatedFragment_MembersInjector.injectApp(instance, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule));
    AccountCreatedFragment_MembersInjector.injectPresenter(instance, accountCreatedPresenter());
    return instance;
  }

  /**
   * This fragment receives only the shared authorization interactor, with no presenter.
   */
  private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
    AccountsFragment_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * Gets the same interactor instance as AccountsFragment.
   */
  private AddAccountFragment injectAddAccountFragment(AddAccountFragment instance) {
    AddAccountFragment_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * Only the settings field is filled. The client passed in is created by the caller, not by this
   * method.
   */
  private ApiClient injectApiClient(ApiClient instance) {
    ApiClient_MembersInjector.injectEbaySettings(instance, provideEbaySettings$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * Gives the messaging service the same badge interactor that the badge presenters and the ads
   * fragment use.
   */
  private AppFcmMessagingCore injectAppFcmMessagingCore(AppFcmMessagingCore instance) {
    AppFcmMessagingCore_MembersInjector.injectBadgeInteractor(instance, provideBadgeInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * The router and holder are the cached instances. The presenter is requested anew from the
   * presenters module on each injection and takes no other inputs.
   */
  private AuthenticatorActivityV2 injectAuthenticatorActivityV2(AuthenticatorActivityV2 instance) {
    AuthenticatorActivityV2_MembersInjector.injectRouter(instance, provideRouter$Craigslist_googleMaterialReleaseProvider.get());
    AuthenticatorActivityV2_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolder$Craigslist_googleMaterialReleaseProvider.get());
    AuthenticatorActivityV2_MembersInjector.injectPresenter(instance, PresentersModule_ProvideAuthenticationPresenterFactory.provideAuthenticationPresenter(presentersModule));
    return instance;
  }

  /**
   * Supplies the cached local navigation holder, not the global router and holder.
   */
  private AuthenticatorFragment injectAuthenticatorFragment(AuthenticatorFragment instance) {
    AuthenticatorFragment_MembersInjector.injectCiceroneHolder(instance, provideLocalNavigationHolder$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * A new presenter is requested each time this fragment is injected.
   */
  private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
    CreateAccountFragment_MembersInjector.injectPresenter(instance, createAccountPresenter());
    return instance;
  }

  /**
   * The presenter captures the activity module's front activity at this moment. Injecting the view
   * while a different activity is in front changes what it receives.
   */
  private DrawerHeaderView injectDrawerHeaderView(DrawerHeaderView instance) {
    DrawerHeaderView_MembersInjector.injectPresenter(instance, accountsPresenter());
    return instance;
  }

  /**
   * A new forgot-password presenter is requested per injection.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    ForgotPasswordFragment_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
    return instance;
  }

  /**
   * Receives the cached badge interactor rather than a presenter.
   */
  private MaterialBaseAdsFragment injectMaterialBaseAdsFragment(MaterialBaseAdsFragment instance) {
    MaterialBaseAdsFragment_MembersInjector.injectBadgeInteractor(instance, provideBadgeInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * Receives the shared authorization interactor, the same one that the account fragments hold.
   */
  private MaterialMainActivity injectMaterialMainActivity(MaterialMainActivity instance) {
    MaterialMainActivity_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * The three manage-account fragments and the universal post fragment are wired identically, each
   * with the shared authorization interactor.
   */
  private MaterialManageAccountDraftsFragment injectMaterialManageAccountDraftsFragment(MaterialManageAccountDraftsFragment instance) {
    MaterialManageAccountDraftsFragment_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  private MaterialManageAccountPostingsFragment injectMaterialManageAccountPostingsFragment(MaterialManageAccountPostingsFragment instance) {
    MaterialManageAccountPostingsFragment_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  private MaterialManageAccountSettingsFragment injectMaterialManageAccountSettingsFragment(MaterialManageAccountSettingsFragment instance) {
    MaterialManageAccountSettingsFragment_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  private MaterialUniversalPostFragment injectMaterialUniversalPostFragment(MaterialUniversalPostFragment instance) {
    MaterialUniversalPostFragment_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * Each badge view gets its own presenter request, but all of those presenters share one badge
   * interactor.
   */
  private MenuItemBadgeView injectMenuItemBadgeView(MenuItemBadgeView instance) {
    MenuItemBadgeView_MembersInjector.injectPresenter(instance, badgePresenter());
    return instance;
  }

  /**
   * The application is set before the presenter. The presenter's own application comes from a
   * separate call to the same module method.
   */
  private PasswordResetFragment injectPasswordResetFragment(PasswordResetFragment instance) {
    PasswordResetFragment_MembersInjector.injectApp(instance, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule));
    PasswordResetFragment_MembersInjector.injectPresenter(instance, passwordResetPresenter());
    return instance;
  }

  /**
   * Receives the shared authorization interactor, like the other account fragments.
   */
  private PostLoginFormFragment injectPostLoginFormFragment(PostLoginFormFragment instance) {
    PostLoginFormFragment_MembersInjector.injectAccountsInteractor(instance, provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
    return instance;
  }

  /**
   * Gets a cookie manager from its own module request. Whether this is the same object the web
   * presenter receives is decided by the app module.
   */
  private PostWebFragment injectPostWebFragment(PostWebFragment instance) {
    PostWebFragment_MembersInjector.injectCookieManager(instance, craigslistCookieManager());
    return instance;
  }

  /**
   * The settings presenter is built from the presenters module alone, with no application or
   * interactor.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectPresenter(instance, PresentersModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(presentersModule));
    return instance;
  }

  /**
   * The sign-in presenter receives the shared authorization interactor, so sign-in results are
   * visible through the same object the account fragments hold.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    SignInFragment_MembersInjector.injectApp(instance, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule));
    SignInFragment_MembersInjector.injectPresenter(instance, signInPresenter());
    return instance;
  }

  /**
   * The signed-in presenter takes only the module, while the fragment itself still receives the
   * application.
   */
  private SignedInFragment injectSignedInFragment(SignedInFragment instance) {
    SignedInFragment_MembersInjector.injectApp(instance, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule));
    SignedInFragment_MembersInjector.injectPresenter(instance, PresentersModule_ProvideSignedInPresenterFactory.provideSignedInPresenter(presentersModule));
    return instance;
  }

  /**
   * Delegates to webPresenter, which makes three separate requests: the application, the shared
   * interactor and a cookie manager.
   */
  private WebFragment injectWebFragment(WebFragment instance) {
    WebFragment_MembersInjector.injectPresenter(instance, webPresenter());
    return instance;
  }

  /**
   * Requests a presenter on each call, built from the application alone.
   */
  private PasswordResetPresenter passwordResetPresenter() {
    return PresentersModule_ProvidePasswordResetPresenterFactory.providePasswordResetPresenter(presentersModule, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule));
  }

  /**
   * Requests a presenter on each call from the application and the cached interactor.
   */
  private SignInPresenter signInPresenter() {
    return PresentersModule_ProvideSignInPresenterFactory.provideSignInPresenter(presentersModule, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule), provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get());
  }

  /**
   * The cookie manager is obtained through craigslistCookieManager, so it is requested again here
   * rather than reused from a fragment.
   */
  private WebPresenter webPresenter() {
    return PresentersModule_ProvideWebPresenterFactory.provideWebPresenter(presentersModule, AppModule_ProvideCraigslistApplicationFactory.provideCraigslistApplication(appModule), provideAuthorizationInteractor$Craigslist_googleMaterialReleaseProvider.get(), craigslistCookieManager());
  }

  /**
   * The public inject methods fulfil AppComponent, and each one forwards to its helper. Calling
   * one twice on the same object replaces presenter fields with newly requested presenters, while
   * cached interactors and navigation objects stay the same.
   */
  @Override
  public void inject(MaterialMainActivity activity) {
    injectMaterialMainActivity(activity);
  }

  /**
   * The activity gets the cached router and holder, so they survive activity recreation for as
   * long as this component lives.
   */
  @Override
  public void inject(AuthenticatorActivityV2 activity) {
    injectAuthenticatorActivityV2(activity);
  }

  @Override
  public void inject(AuthenticatorFragment fragment) {
    injectAuthenticatorFragment(fragment);
  }

  @Override
  public void inject(SignedInFragment fragment) {
    injectSignedInFragment(fragment);
  }

  @Override
  public void inject(SignInFragment fragment) {
    injectSignInFragment(fragment);
  }

  @Override
  public void inject(CreateAccountFragment fragment) {
    injectCreateAccountFragment(fragment);
  }

  @Override
  public void inject(ForgotPasswordFragment fragment) {
    injectForgotPasswordFragment(fragment);
  }

  @Override
  public void inject(WebFragment fragment) {
    injectWebFragment(fragment);
  }

  @Override
  public void inject(AccountCreatedFragment fragment) {
    injectAccountCreatedFragment(fragment);
  }

  @Override
  public void inject(CraigslistApplication app) {
  }

  @Override
  public void inject(PasswordResetFragment fragment) {
    injectPasswordResetFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * Injects only the shared authorization interactor.
   */
  @Override
  public void inject(AccountsFragment accountsFragment) {
    injectAccountsFragment(accountsFragment);
  }

  @Override
  public void inject(AddAccountFragment addAccountFragment) {
    injectAddAccountFragment(addAccountFragment);
  }

  @Override
  public void inject(PostLoginFormFragment postLoginFormFragment) {
    injectPostLoginFormFragment(postLoginFormFragment);
  }

  @Override
  public void inject(MaterialManageAccountDraftsFragment materialManageAccountDraftsFragment) {
    injectMaterialManageAccountDraftsFragment(materialManageAccountDraftsFragment);
  }

  @Override
  public void inject(MaterialManageAccountPostingsFragment materialManageAccountPostingsFragment) {
    injectMaterialManageAccountPostingsFragment(materialManageAccountPostingsFragment);
  }

  @Override
  public void inject(MaterialManageAccountSettingsFragment materialManageAccountSettingsFragment) {
    injectMaterialManageAccountSettingsFragment(materialManageAccountSettingsFragment);
  }

  @Override
  public void inject(MaterialUniversalPostFragment materialUniversalPostFragment) {
    injectMaterialUniversalPostFragment(materialUniversalPostFragment);
  }

  @Override
  public void inject(MaterialBaseAdsFragment materialBaseAdsFragment) {
    injectMaterialBaseAdsFragment(materialBaseAdsFragment);
  }

  /**
   * Injects only a cookie manager.
   */
  @Override
  public void inject(PostWebFragment postWebFragment) {
    injectPostWebFragment(postWebFragment);
  }

  /**
   * Must be called on a client before it relies on its settings field, since this is the only
   * place the component sets it.
   */
  @Override
  public void inject(ApiClient apiClient) {
    injectApiClient(apiClient);
  }

  /**
   * Injection captures the current front activity through accountsPresenter, so call timing
   * matters for this view.
   */
  @Override
  public void inject(DrawerHeaderView drawerHeaderView) {
    injectDrawerHeaderView(drawerHeaderView);
  }

  /**
   * Each call gives the view a fresh presenter request backed by the shared badge interactor.
   */
  @Override
  public void inject(MenuItemBadgeView menuItemBadgeView) {
    injectMenuItemBadgeView(menuItemBadgeView);
  }

  /**
   * Wires the messaging service to the cached badge interactor.
   */
  @Override
  public void inject(AppFcmMessagingCore appFcmMessagingCore) {
    injectAppFcmMessagingCore(appFcmMessagingCore);
  }

  /**
   * Collects modules before the component exists. Each setter keeps the last value given, and
   * Preconditions.checkNotNull rejects a null with a NullPointerException.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiClientModule apiClientModule;

    private AppModule appModule;

    private EbaySettingsModule ebaySettingsModule;

    private InteractorsModule interactorsModule;

    private LocalNavigationModule localNavigationModule;

    private NavigationModule navigationModule;

    private PresentersModule presentersModule;

    /**
     * The builder can only be reached through DaggerAppComponent.builder.
     */
    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder apiClientModule(ApiClientModule apiClientModule) {
      this.apiClientModule = Preconditions.checkNotNull(apiClientModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fills every unset module with a no-argument default before constructing. For example,
     * builder().appModule(m).build() uses m plus seven defaults. Calling build twice on one
     * Builder passes the same module objects to both components, yet each component creates its
     * own cached providers.
     */
    public AppComponent build() {
      if(this.appModule == null) {
        this.appModule = new AppModule();
      }

      if(this.navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }

      if(this.localNavigationModule == null) {
        this.localNavigationModule = new LocalNavigationModule();
      }

      if(this.interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }

      if(this.presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }

      if(this.apiClientModule == null) {
        this.apiClientModule = new ApiClientModule();
      }

      if(this.ebaySettingsModule == null) {
        this.ebaySettingsModule = new EbaySettingsModule();
      }

      if(this.activityModule == null) {
        this.activityModule = new ActivityModule();
      }

      return new DaggerAppComponent(appModule, navigationModule, localNavigationModule, interactorsModule, presentersModule, apiClientModule, ebaySettingsModule, activityModule);
    }

    /**
     * Setters may be called in any order, but only before build. Setting a module after build has
     * no effect on a component already built.
     */
    public Builder ebaySettingsModule(EbaySettingsModule ebaySettingsModule) {
      this.ebaySettingsModule = Preconditions.checkNotNull(ebaySettingsModule);
      return this;
    }

    public Builder interactorsModule(InteractorsModule interactorsModule) {
      this.interactorsModule = Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {
      this.localNavigationModule = Preconditions.checkNotNull(localNavigationModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Replacing this module changes every presenter this component hands out, because the
     * presenters module is consulted on every injection.
     */
    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }
  }
}
