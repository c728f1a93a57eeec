/*
 * Maps four signed-in screen intents to leaving the screen. Opening the app or managing the
 * account starts the splash screen, the latter with a URI attached as its data. Exit and back pass
 * an empty block, so nothing new is started. bind stores the view and subscribes each intent into
 * one container that unbind disposes.
 */
package com.elsanix.library.mvi.presenter

import android.net.Uri

import com.elsanix.library.activity.SplashActivity_
import com.elsanix.library.mvi.presenter.interfaces.SignedInPresenter
import com.elsanix.library.mvi.presenter.interfaces.finishActivity
import com.elsanix.library.mvi.views.interfaces.SignedInView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SignedInPresenterImpl : SignedInPresenter {

  private lateinit var view: SignedInView
  private val compositeDisposable: CompositeDisposable = CompositeDisposable()

  private fun observeOpenAppIntent(): Disposable {
    return view.openAppIntent()
        .subscribe {
          // The splash screen intent is built from the value that finishActivity passes into this
          // block.
          view.finishActivity {
            SplashActivity_.intent(it).start()
          }
        }
  }

  private fun observeManageAccountIntent(): Disposable {
    return view.manageAccountIntent()
        .subscribe {
          view.finishActivity {
            SplashActivity_.intent(it).data(Uri.parse("llcraig://manageaccount")).start()
          }
        }
  }

  private fun observeExitIntent(): Disposable {
    return view.exitIntent()
        .subscribe {
          // Nothing is started here, unlike the open-app and manage-account paths.
          view.finishActivity { }
        }
  }

  private fun observeBackPressedIntent(): Disposable {
    return view.backPressedIntent()
        .subscribe {
          view.finishActivity { }
        }
  }

  companion object {
    val TAG: String = SignedInPresenterImpl::class.java.simpleName
  }

  override fun unbind() {
    if (!compositeDisposable.isDisposed) {
      compositeDisposable.dispose()
    }
  }

  override fun bind(view: SignedInView) {
    // Must be set before the observe methods run, since each reads view when building its stream.
    this.view = view

    compositeDisposable.add(observeOpenAppIntent())
    compositeDisposable.add(observeManageAccountIntent())
    compositeDisposable.add(observeExitIntent())
    compositeDisposable.add(observeBackPressedIntent())
  }
}
