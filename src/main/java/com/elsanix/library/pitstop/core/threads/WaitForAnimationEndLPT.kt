/*
 * Polls core.isAnimating every 200 ms for at most two seconds, then always runs the callback and
 * releases resources on the UI dispatcher, even on timeout.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForAnimationEndLPT(val core: WaitForAnimationEndLPTI) {
    fun start(): Job {
        val timestamp = System.currentTimeMillis()
        return CoroutineScope(bgDispatcher).launch {
            while (core.isAnimating && (System.currentTimeMillis() - timestamp) < 2 * 1000) {
                delay(200)
            }
            launch(uiDispatcher) {
                core.callback?.run()
                core.releaseResources()
            }
        }
    }
}
