/*
 * Drives a settings screen from two view streams. Load requests run a settings query on the IO
 * scheduler and render the resulting cursor as a data state on the main thread. List clicks are
 * handed to a side panel delegate. bind must come first, because both stream builders read the
 * view it stores, and unbind disposes both subscriptions together.
 */
package com.elsanix.library.mvi.presenter

import android.database.Cursor

import com.elsanix.library.common.SidePanelDelegate
import com.elsanix.library.model.DrawerItem
import com.elsanix.library.mvi.domain.SettingsState
import com.elsanix.library.mvi.presenter.interfaces.SettingsPresenter
import com.elsanix.library.mvi.views.interfaces.SettingsView
import com.elsanix.library.provider.ContentProvidersHelper
import com.velvetro.utils.common.helpers.Logger

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingsPresenterImpl : SettingsPresenter {

  /**
   * Holds the subscriptions made in bind. Once it is disposed, RxJava disposes anything added to
   * it, so binding again after unbind leaves no live subscription.
   */
  private val compositeDisposable: CompositeDisposable = CompositeDisposable()
  private val sidePanelDelegate: SidePanelDelegate = SidePanelDelegate()
  /**
   * Assigned only in bind; because it is lateinit, reading it before then throws.
   */
  private lateinit var view: SettingsView

  private fun observeLoadIntent(): Disposable {
    return view.loadIntent()
        .observeOn(Schedulers.io())
        .switchMap {
          // Each load intent runs a fresh query on the IO thread. A failing query is logged and
          // replaced by an empty stream, so that request renders nothing while the outer stream
          // keeps listening.
          Observable.fromCallable<Cursor> { ContentProvidersHelper.settings().items() }
              .doOnError { err -> Logger.d(TAG, "loadIntent.query.doOnError " + err) }
              .onErrorResumeNext(Observable.empty<Cursor>())
        }
        .doOnNext { Logger.d(TAG, "loadIntent.doOnNext") }
        // on an exception, switch to a source that only logs and emits nothing
        .onExceptionResumeNext(ObservableSource<Cursor> { Logger.d(TAG, "loadIntent.onExceptionResumeNext") })
        .doOnError { err -> Logger.d(TAG, "loadIntent.doOnError " + err) }
        .doOnDispose { Logger.d(TAG, "loadIntent.doOnDispose") }
        .doOnComplete { Logger.d(TAG, "loadIntent.doOnComplete") }
        .doOnTerminate { Logger.d(TAG, "loadIntent.doOnTerminate") }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { cursor -> view.render(SettingsState.DataState(cursor)) }
  }

  private fun observeSettingsListViewClicksIntent(): Disposable {
    return view.settingsListViewClicksIntent()
        .doOnNext {
          // Catching here keeps one failing item from terminating the click stream.
          try {
            sidePanelDelegate.onNavigationDrawerItemSelected(it)
          } catch (e: Exception) {
            Logger.d(TAG, "settingsListViewClicksIntent.onNavigationDrawerItemSelected " + e)
          }
        }
        .doOnNext { Logger.d(TAG, "settingsListViewClicksIntent.doOnNext") }
        .onExceptionResumeNext(ObservableSource<DrawerItem> { Logger.d(TAG, "settingsListViewClicksIntent.onExceptionResumeNext") })
        .doOnError { err -> Logger.d(TAG, "settingsListViewClicksIntent.doOnError " + err) }
        .doOnDispose { Logger.d(TAG, "settingsListViewClicksIntent.doOnDispose") }
        .doOnComplete { Logger.d(TAG, "settingsListViewClicksIntent.doOnComplete") }
        .doOnTerminate { Logger.d(TAG, "settingsListViewClicksIntent.doOnTerminate") }
        .subscribe()
  }

  companion object {
    val TAG: String = SettingsPresenterImpl::class.java.simpleName
  }

  override fun unbind() {
    if (!compositeDisposable.isDisposed) {
      compositeDisposable.dispose()
    }
  }

  override fun bind(view: SettingsView) {
    // Assigned before subscribing because both observe methods call into view immediately.
    this.view = view

    compositeDisposable.add(observeLoadIntent())
    compositeDisposable.add(observeSettingsListViewClicksIntent())
  }
}
