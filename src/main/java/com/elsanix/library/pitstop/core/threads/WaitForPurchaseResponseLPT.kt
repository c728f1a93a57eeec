/*
 * Waits on a background coroutine until three store purchase queries (in-app purchase, lifetime
 * and yearly subscription) each give a non-null answer, then runs the core's callback and releases
 * its resources on the UI dispatcher.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import java.lang.System.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForPurchaseResponseLPT(val core: WaitForPurchaseResponseLPTI) {
    // Purchase state of one store item; null while the store has not answered.
    private interface StatusGetter {
        val status: Boolean?
    }

    private inner class PurchaseStatusGetter4(scope: CoroutineScope) : StatusGetter {
        /**
         * Read fresh on each access, so every loop iteration asks the core again.
         */
        override val status: Boolean? get() = core.isGoogleInAppPurchased()
    }

    private inner class PurchaseStatusGetter5(scope: CoroutineScope) : StatusGetter {
        override val status: Boolean? get() = core.isGoogleInAppLifetime()
    }

    private inner class PurchaseStatusGetter6(scope: CoroutineScope) : StatusGetter {
        override val status: Boolean? get() = core.isGoogleSubscriptionYear()
    }

    // Polls until the getter reports a status or 10 seconds have passed since the timestamp.
    private suspend fun sleepWhile(l: Long, getter: StatusGetter){
        while (getter.status == null && currentTimeMillis() - l < 10_000) {
            delay(100)
        }
    }

    fun start(): Job {
        val timestamp = currentTimeMillis()

        return CoroutineScope(bgDispatcher).launch {
            // All three waits measure from the same timestamp, so together they take at most about
            // 10 seconds; once it passes, each remaining wait returns after a single check.
            sleepWhile(timestamp, PurchaseStatusGetter4(this))
            sleepWhile(timestamp, PurchaseStatusGetter5(this))
            sleepWhile(timestamp, PurchaseStatusGetter6(this))

            // Reached even when a status is still null at the deadline.
            launch(uiDispatcher) {
                core.callback?.run()
                core.releaseResources()
            }
        }
    }
}
