/*
 * Hosts a nested sign-in flow with its own Cicerone router, fetched from LocalCiceroneHolder under
 * the key "AUTHENTICATOR". The navigator is attached in onResume and removed in onPause, so this
 * router's commands reach the child container only while the fragment is resumed. On first
 * creation the container is filled with the sign-in page. Back presses, navigation icon presses
 * and hidden changes are passed to whatever child is in the container. If the child does not
 * handle a back press, the activity's router exits this flow. The navigator also sets the window
 * background for each screen it moves to.
 */
package com.elsanix.library.mvi.views.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.model.ContentSourceConfig_
import com.elsanix.library.mvi.Screens
import com.elsanix.library.mvi.subnavigation.LocalCiceroneHolder
import com.elsanix.library.mvi.views.interfaces.ArgsProvider
import com.elsanix.library.mvi.views.interfaces.BackButtonListener
import com.elsanix.library.mvi.views.interfaces.NavigationIconListener
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.SwitchToWebViewListener
import com.elsanix.library.mvi.views.interfaces.WindowBackgroundDrawableProvider
import com.velvetro.utils.common.device.Compatibility
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager

import javax.inject.Inject

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace

class AuthenticatorFragment : Fragment(), RouterProvider, ArgsProvider, BackButtonListener, NavigationIconListener, SwitchToWebViewListener {

    @Inject
    lateinit var ciceroneHolder: LocalCiceroneHolder

    /**
     * The value is computed once. It becomes an empty string when there are no arguments or the
     * "email" value is missing or null.
     */
    private val email by lazy {
        val args = this.args

        args?.getString("email") ?: ""
    }

    private val navigator by lazy {
        // The navigator is lazy because requireActivity only works once the fragment is attached;
        // it is first created in onResume.
        object: AppNavigator(requireActivity(), R.id.authenticatorPagesContainer, childFragmentManager) {

            override fun applyCommand(command: Command) {
                // The transaction runs first through super, and only then is the window background
                // switched to match the new screen.
                super.applyCommand(command)

                when (command) {
                    is BackTo -> command.screen?.let { adjustWindowBackground(it) }
                    is Forward -> adjustWindowBackground(command.screen)
                    is Replace -> adjustWindowBackground(command.screen)
                }

                Logger.d("SupportAppNavigator", "applyCommand")
            }

            override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
                super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)

                // currentFragment is null when the container is empty, so the first page appears
                // without the slide animations.
                if (currentFragment != null) {
                    fragmentTransaction.setCustomAnimations(
                            R.anim.page_enter,
                            R.anim.page_exit,
                            R.anim.page_pop_enter,
                            R.anim.page_pop_exit)
                }
            }

            fun adjustWindowBackground(screen: Screen) {
                if (screen is FragmentScreen) {
                    // A throwaway fragment instance is built only to ask it for its background.
                    // For example, AccountCreatedFragment would give white, and a screen that does
                    // not provide one gets color_primary.
                    val fragment = screen.createFragment(fragmentFactory)
                    val activity = this@AuthenticatorFragment.activity ?: return

                    // The background is left alone when Compatibility.isActivityAlive reports
                    // false for the activity.
                    if (!Compatibility.isActivityAlive(activity))
                        return

                    if (fragment is WindowBackgroundDrawableProvider) {
                        activity.window.setBackgroundDrawable(fragment.backgroundDrawable())
                    }
                    else {
                        val color = ResourcesManager.getInstance().getColor(R.color.color_primary)
                        activity.window.setBackgroundDrawable(ColorDrawable(color))
                    }
                }
            }
        }
    }

    private fun getCicerone(): Cicerone<Router> {
        // Every call looks up the holder with the same fixed key, so router and navigator holder
        // always come from that one entry.
        return ciceroneHolder.getCicerone("AUTHENTICATOR")
    }

    companion object {
        /**
         * The email may be null. It is stored as null, and the lazy email property then turns it
         * into an empty string.
         */
        fun getNewInstance(email: String?): AuthenticatorFragment {
            val fragment = AuthenticatorFragment()

            val bundle = Bundle()
            bundle.putString("email", email)
            fragment.arguments = bundle

            return fragment
        }
    }

    override val args: Bundle? get() {
        return arguments
    }

    override val router: Router get() {
        return getCicerone().router
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        // Children restored by the fragment manager after recreation are still in the container,
        // so the flow is only reset to the sign-in page when the container is empty.
        val fragment = childFragmentManager.findFragmentById(R.id.authenticatorPagesContainer)
        if (fragment == null) {
            router.replaceScreen(Screens.SignInPage(this.email))
        }
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.authenticatorPagesContainer)
        // Exiting happens when there is no child, the child is not a BackButtonListener, or the
        // child returns false. The cast fails if the activity is not a RouterProvider.
        if (fragment !is BackButtonListener || !fragment.onBackPressed()) {
            val routerProvider = activity as RouterProvider
            routerProvider.router.exit()
        }

        return true
    }

    override fun onCreate(savedInstance: Bundle?) {
        // Injecting before super.onCreate means ciceroneHolder is already set when the fragment
        // manager restores children.
        CraigslistApplication_.getInstance().appComponent.inject(this)

        super.onCreate(savedInstance)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mvi_authenticator, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        val fragment = childFragmentManager.findFragmentById(R.id.authenticatorPagesContainer)
        // Children do not get onHiddenChanged by themselves when this parent is hidden or shown,
        // so it is forwarded to the child.
        fragment?.onHiddenChanged(hidden)
    }

    override fun onNavigationIconPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.authenticatorPagesContainer)

        // This returns false when the container is empty or its child does not handle the icon.
        return fragment is NavigationIconListener && fragment.onNavigationIconPressed()
    }

    override fun onPause() {
        // The navigator is removed before super.onPause.
        getCicerone().getNavigatorHolder().removeNavigator()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        getCicerone().getNavigatorHolder().setNavigator(navigator)
    }

    override fun onWebViewEnabled(): Boolean {
        val url = ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance()).urlLoginFormat()
        // The login URL comes from ContentSourceConfig and opens as a WebPage screen pushed on
        // this flow's own router.
        router.navigateTo(Screens.WebPage(url, "", "without_header_footer_android.js", Int.MAX_VALUE))

        return true
    }
}
