/*
 * Shows a settings list as an MVI view: the injected presenter reads intents from this fragment
 * and pushes states back through render. Injection happens in onCreateView, the presenter is bound
 * in onViewCreated and unbound in onDestroyView, so one binding lasts for one view lifecycle. List
 * clicks reach the presenter through a PublishSubject that is shared with the click intent. A data
 * state carries a cursor, which is wrapped in a DrawerAdapter for the list. notify maps numeric
 * actions from arguments to navigation, action bar setup or the page title.
 */
package com.elsanix.library.mvi.views.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.adapter.DrawerAdapter
import com.elsanix.library.fragment.BaseManageableFragment
import com.elsanix.library.model.DrawerItem
import com.elsanix.library.mvi.domain.SettingsState
import com.elsanix.library.mvi.presenter.interfaces.SettingsPresenter
import com.elsanix.library.mvi.views.interfaces.SettingsView
import com.velvetro.aspects.annotations.AFragmentPage
import com.velvetro.utils.common.device.Compatibility
import com.velvetro.utils.common.helpers.Logger

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@AFragmentPage(vvalue = R.string.page_mvi_settings)
open class SettingsFragment : BaseManageableFragment(), SettingsView {

    companion object {
        private val TAG = SettingsFragment::class.java.simpleName
    }

    @Inject
    lateinit var presenter: SettingsPresenter

    /**
     * PublishSubject emits only to current subscribers, so clicks made while no presenter is
     * subscribed are dropped.
     */
    private val settingsListViewClicksObserver = PublishSubject.create<DrawerItem>()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // from API 23 on, onAttach(Context) runs the attach action
        if (!Compatibility.atLeastM23()) onAttachAction()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachAction()
    }

    private fun onAttachAction() { setupActionBar(R.string.page_mvi_settings) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onViewCreated, because presenter is lateinit and bind would throw if it
        // were still unset.
        CraigslistApplication_.getInstance().appComponent.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bind in onViewCreated, so a recreated view gets a fresh binding.
        presenter.unbind()
    }


    override fun onBackPressed() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item is cast to a nullable DrawerItem, so a null item at the clicked position emits
        // nothing.
        this.view!!.findViewById<ListView>(R.id.settingsListView).setOnItemClickListener { _, _, position, _ ->
            (this.view!!.findViewById<ListView>(R.id.settingsListView).getItemAtPosition(position) as DrawerItem?)
                    ?.let { settingsListViewClicksObserver.onNext(it) }
        }

        // Bound after the listener is attached, so the click stream is already wired when the
        // presenter subscribes.
        presenter.bind(this)
    }

    /**
     * Emits a single Unit and completes, giving one load signal per subscription.
     */
    override fun loadIntent(): Observable<Unit> = Observable.just(Unit)

    override fun settingsListViewClicksIntent(): Observable<DrawerItem> = settingsListViewClicksObserver

    override val args: Bundle? get() = this.arguments

    override fun render(state: SettingsState) {
        Logger.d(TAG, "State: ${state.javaClass.simpleName}")

        // Only DataState is rendered; any other state is only logged above.
        when (state) {
            is SettingsState.DataState -> renderDataState(state)
        }
    }

    private fun renderDataState(state: SettingsState.DataState) {
        state.cursor.also { cursor ->
            activity?.let {
                val adapter = DrawerAdapter(it, cursor)
                view!!.findViewById<ListView>(R.id.settingsListView).adapter = adapter }
        }
    }

    override fun notify(args: Bundle?): Any? {
        // Action 1 yields true, action 5 yields the title string resource id, and action 3 and all
        // other actions yield the base class result.
        return when (this.extractAction(args)) {
            // switch to the categories page
            1 -> {
                switchToCategoriesPage()
                true
            }
            // set up the action bar, then let the base class handle it
            3 -> {
                setupActionBar(R.string.page_mvi_settings)
                return super.notify(args)
            }
            // page title
            5 -> R.string.page_mvi_settings
            else -> super.notify(args)
        }
    }
}
