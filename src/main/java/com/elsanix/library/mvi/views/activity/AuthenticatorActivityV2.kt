/*
 * Hosts authentication: it injects its dependencies, binds an AuthenticationPresenter with itself
 * as the view, and turns a CompletedState passed to render into a single fragment page. The
 * Cicerone navigator is attached only between onResume and onPause. Home, web-view menu and back
 * actions go to whichever fragment is not hidden. The web-view item's visibility is kept in a flag
 * so a rebuilt menu shows the last requested state.
 */
package com.elsanix.library.mvi.views.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.mvi.Screens
import com.elsanix.library.mvi.domain.AuthenticatorState
import com.elsanix.library.mvi.presenter.interfaces.AuthenticationPresenter
import com.elsanix.library.mvi.views.interfaces.AuthenticationView
import com.elsanix.library.mvi.views.interfaces.BackButtonListener
import com.elsanix.library.mvi.views.interfaces.NavigationIconListener
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.SwitchToWebViewListener
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.velvetro.utils.common.managers.ResourcesManager
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator

class AuthenticatorActivityV2 : AccountAuthenticatorActivityV2(),
        AuthenticationView,
        RouterProvider,
        ToolbarAccessor {

    @Inject lateinit var navigatorHolder: NavigatorHolder

    @Inject override lateinit var router: Router

    @Inject lateinit var presenter: AuthenticationPresenter

    /**
     * Null until onCreateOptionsMenu first builds the menu; show and hide calls made before then
     * only update the flag.
     */
    private var webViewMenuItem: MenuItem? = null

    private val toolbar: Toolbar by lazy { findViewById(R.id.activityAuthenticatorToolbar) }

    /**
     * Starts false, so the web-view item stays hidden until showWebViewMenuItem is called.
     */
    private val webViewMenuItemVisibility = AtomicBoolean()

    private val navigator: Navigator by lazy {
        AppNavigator(this, -1)
    }

    /**
     * Returns the first fragment that is not hidden, or null before any page has been added.
     */
    private fun pickCurrentFragment() = supportFragmentManager.fragments.firstOrNull { !it.isHidden }

    private fun initView(toolbarView: Toolbar) {
        // initView runs on every resume, so a title set through setToolbarTitle is blanked again
        // each time the activity resumes.
        toolbarView.title = ""
        setSupportActionBar(toolbarView)
    }

    override val args: Bundle?
        get() = intent?.extras

    override val toolbarInstance: Toolbar
        get() = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is bound only after injection and setContentView, so the lateinit
        // presenter is set and the toolbar and page container exist by the time it talks to this
        // view.
        CraigslistApplication_.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mvi_authenticator)
        presenter.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbind()
    }

    override fun onResume() {
        super.onResume()
        toolbarInstance?.let { this.initView(it) }
        // Cicerone delivers router commands only while a navigator is set, so navigation works
        // between here and removeNavigator in onPause.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            clear()
            webViewMenuItem = add(Menu.NONE, R.string.id_menu_web_view,
                    Menu.NONE, R.string.fragment_post_web_title)
            webViewMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            webViewMenuItem?.run {
                // Applies the stored flag because the menu may be rebuilt after show or hide was
                // called.
                isVisible = webViewMenuItemVisibility.get()
            }

        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // takeIf turns a false return into null, so a fragment that declines the press falls
            // back to the default handling, just as a fragment without the listener does.
            android.R.id.home -> (pickCurrentFragment() as? NavigationIconListener)?.onNavigationIconPressed()?.takeIf { it }
                    ?: super.onOptionsItemSelected(item)

            R.string.id_menu_web_view -> (pickCurrentFragment() as? SwitchToWebViewListener)?.onWebViewEnabled()?.takeIf { it }
                    ?: super.onOptionsItemSelected(item)

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPressed() {
        // True means the current fragment consumed the press; false, or null when no fragment
        // implements BackButtonListener, falls through to the default handling.
        when ((pickCurrentFragment() as? BackButtonListener)?.onBackPressed()) {
            true -> {
            } // do nothing;
            false, null -> super.onBackPressed()
        }
    }

    override fun showNavigationIcon() {
        toolbar.navigationIcon = ResourcesManager.getInstance().getDrawable(R.drawable.ic_back_arrow)
    }

    override fun showNightNavigationIcon() {
        toolbar.navigationIcon = ResourcesManager.getInstance().getDrawable(R.drawable.ic_back_arrow_night)
    }

    override fun hideNavigationIcon() {
        toolbar.navigationIcon = null
    }

    override fun showWebViewMenuItem() {
        webViewMenuItemVisibility.set(true)
        // Flag and item change together so the choice survives a menu rebuild.
        webViewMenuItem?.run { isVisible = true }
    }

    override fun hideWebViewMenuItem() {
        webViewMenuItemVisibility.set(false)
        webViewMenuItem?.run { isVisible = false }
    }

    override fun setToolbarTitle(title: CharSequence) {
        toolbar.title = title
    }

    override fun displayAuthenticatorPageIntent(): Observable<Unit> {
        // Emits a single Unit on subscription, asking for the page once.
        return Observable.just(Unit)
    }

    override fun render(state: AuthenticatorState) {
        // Only CompletedState produces output, and a null email becomes an empty string.
        when (state) {
            is AuthenticatorState.CompletedState -> renderAuthenticatorPageState(state.email ?: "")
        }
    }

    private fun renderAuthenticatorPageState(email: String) {
        renderPage(email)
    }

    private fun renderPage(email: String, tag: String = "AUTHENTICATOR") {
        val current = pickCurrentFragment()
        val next = supportFragmentManager.findFragmentByTag(tag)

        // Example: the first call adds a page under the tag; a later call finds that page already
        // visible and returns here, so a newer email does not replace it.
        if (current != null && next != null && current === next) {
            return
        }

        // commitNow applies synchronously, so the next pickCurrentFragment and findFragmentByTag
        // already see the change; the email is used only when the fragment is first created.
        supportFragmentManager
                .beginTransaction()
                .also { ft ->
                    if (next == null) {
                        ft.add(R.id.activityAuthenticatorV2PagesContainer, Screens.AuthenticatorPage(email).createFragment(supportFragmentManager.fragmentFactory), tag)
                    }
                    if (current != null) {
                        ft.hide(current)
                    }
                    if (next != null) {
                        ft.show(next)
                    }
                }.commitNow()
    }
}
