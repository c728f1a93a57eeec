/*
 * Polls the core's flag every 100 ms until it turns true or the given timeout in milliseconds
 * passes, then runs the callback and releases resources on the UI dispatcher.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForAtomicBooleanLPT(val core: WaitForAtomicBooleanLPTI) {

    fun start(timeout: Long): Job {
        return CoroutineScope(bgDispatcher).launch {
            val startTime = System.currentTimeMillis()
            var ab = core.atomicBoolean()
            while (ab != null && !ab.get() && (System.currentTimeMillis() - startTime) < timeout) {
                delay(100)
                // The flag is fetched again on each pass, so the core may swap it or return null
                // mid-wait.
                ab = core.atomicBoolean()
            }
            // A null flag skips both the callback and the release, while a timeout with a false
            // flag still runs them.
            if (ab != null) {
                launch(uiDispatcher) {
                    core.callback?.run()
                    core.releaseResources()
                }
            }
        }
    }
}
