/*
 * Computes the total badge count across saved searches and publishes it to observers. update()
 * runs the sum asynchronously through doAsync and holds the subject's lock while summing and
 * emitting. Concurrent updates therefore emit in the order they compute. The PublishSubject
 * replays nothing, so subscribers see only counts emitted after they subscribe.
 */
package com.elsanix.library.mvi.data

import com.elsanix.library.mvi.data.interfaces.BadgeInteractor
import com.elsanix.library.provider.ContentProvidersHelper
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.utils.common.helpers.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.doAsync

class BadgeInteractorImpl : BadgeInteractor {

    companion object {
        private val TAG = BadgeInteractorImpl::class.java.simpleName
    }

    private val onStateChangesEmitter: PublishSubject<Int> = PublishSubject.create()

    override fun onStateChangesObserver(): Observable<Int> {
        return onStateChangesEmitter
    }

    override fun update() {
        Logger.d(TAG, "updating")
        CoroutineScope(bgDispatcher).doAsync {
            synchronized(onStateChangesEmitter) {
                val totalCount = ContentProvidersHelper.savedSearches().sumBadgeValue()
                onStateChangesEmitter.onNext(totalCount)
                Logger.d(TAG, "updated. totalCount: $totalCount")
            }
        }
    }
}
