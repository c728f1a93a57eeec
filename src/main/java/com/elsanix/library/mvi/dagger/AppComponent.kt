/*
 * Declares the Dagger component that supplies dependencies from eight modules to the application,
 * activities, fragments, drawer views and the API client. Dagger generates the implementation,
 * named DaggerAppComponent by its convention. Each inject method fills the @Inject members of the
 * object passed in. Those members stay unset until the matching inject call runs on a built
 * component, so a target must call it before it reads any of them.
 */
package com.elsanix.library.mvi.dagger

import com.elsanix.library.AppFcmMessagingCore
import com.elsanix.library.CraigslistApplication
import com.elsanix.library.activity.material.MaterialMainActivity
import com.elsanix.library.fragment.AccountsFragment
import com.elsanix.library.fragment.AddAccountFragment
import com.elsanix.library.fragment.PostLoginFormFragment
import com.elsanix.library.fragment.PostWebFragment
import com.elsanix.library.fragment.material.MaterialBaseAdsFragment
import com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment
import com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment
import com.elsanix.library.fragment.material.MaterialManageAccountSettingsFragment
import com.elsanix.library.fragment.material.MaterialUniversalPostFragment
import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2
import com.elsanix.library.mvi.views.drawer.DrawerHeaderView
import com.elsanix.library.mvi.views.drawer.MenuItemBadgeView
import com.elsanix.library.mvi.views.fragments.AccountCreatedFragment
import com.elsanix.library.mvi.views.fragments.AuthenticatorFragment
import com.elsanix.library.mvi.views.fragments.CreateAccountFragment
import com.elsanix.library.mvi.views.fragments.ForgotPasswordFragment
import com.elsanix.library.mvi.views.fragments.PasswordResetFragment
import com.elsanix.library.mvi.views.fragments.SettingsFragment
import com.elsanix.library.mvi.views.fragments.SignInFragment
import com.elsanix.library.mvi.views.fragments.SignedInFragment
import com.elsanix.library.mvi.views.fragments.WebFragment
import com.elsanix.library.net.ApiClient
import com.elsanix.library.mvi.dagger.module.ActivityModule
import com.elsanix.library.mvi.dagger.module.ApiClientModule
import com.elsanix.library.mvi.dagger.module.AppModule
import com.elsanix.library.mvi.dagger.module.EbaySettingsModule
import com.elsanix.library.mvi.dagger.module.InteractorsModule
import com.elsanix.library.mvi.dagger.module.LocalNavigationModule
import com.elsanix.library.mvi.dagger.module.NavigationModule
import com.elsanix.library.mvi.dagger.module.PresentersModule
import dagger.Component

/**
 * The component has no scope annotation, so Dagger rejects at compile time any scoped binding that
 * these modules declare.
 */
@Component(modules = [ActivityModule::class, ApiClientModule::class, AppModule::class, EbaySettingsModule::class,
	InteractorsModule::class, LocalNavigationModule::class, NavigationModule::class, PresentersModule::class])
interface AppComponent {
	
	/**
	 * These overloads share one name, and Kotlin chooses among them by the argument's declared
	 * type at compile time. That choice decides which class's members get injected.
	 */
	fun inject(target: AppFcmMessagingCore)
	
	fun inject(target: CraigslistApplication)
	
	fun inject(target: MaterialMainActivity)
	
	fun inject(target: AccountsFragment)
	
	fun inject(target: AddAccountFragment)
	
	fun inject(target: PostLoginFormFragment)
	
	fun inject(target: PostWebFragment)
	
	/**
	 * A subclass passed here is injected only with members declared in this class and its
	 * supertypes. Fields that the subclass adds itself stay unset unless it has its own inject
	 * method.
	 */
	fun inject(target: MaterialBaseAdsFragment)
	
	fun inject(target: MaterialManageAccountDraftsFragment)
	
	fun inject(target: MaterialManageAccountPostingsFragment)
	
	fun inject(target: MaterialManageAccountSettingsFragment)
	
	fun inject(target: MaterialUniversalPostFragment)
	
	fun inject(target: AuthenticatorActivityV2)
	
	fun inject(target: DrawerHeaderView)
	
	fun inject(target: MenuItemBadgeView)
	
	fun inject(target: AccountCreatedFragment)
	
	fun inject(target: AuthenticatorFragment)
	
	fun inject(target: CreateAccountFragment)
	
	fun inject(target: ForgotPasswordFragment)
	
	fun inject(target: PasswordResetFragment)
	
	fun inject(target: SettingsFragment)
	
	fun inject(target: SignInFragment)
	
	fun inject(target: SignedInFragment)
	
	fun inject(target: WebFragment)

	/**
	 * The network client also gets its dependencies by member injection, so its injected fields
	 * are empty until this call runs.
	 */
	fun inject(target: ApiClient)
}
