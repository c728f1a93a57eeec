/*
 * Starts a background coroutine that checks the core's content-source task status every 500 ms
 * until it is FINISHED or 5 seconds have passed since start() was called. Unless the task is still
 * PROCESSING at that point, the core's resources are released. When the current zone is
 * CRAIGSLIST, the callback runs first, followed by the release, both on the UI dispatcher.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.common.HidewayZoneHelper
import com.elsanix.library.model.ContentSource
import com.elsanix.library.model.ContentSourceTaskStatus
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExecuteForCraigslistContentSourceLPT(val core: ExecuteForCraigslistContentSourceLPTI) {

    fun start(): Job {
        val startTime = System.currentTimeMillis()
        return CoroutineScope(bgDispatcher).launch {
            // Poll the task status for up to 5 seconds until it finishes
            var status = core.contentSourceTaskStatus
            // startTime is captured before launch, so time spent waiting for the dispatcher counts
            // toward the 5000 ms limit, and the final delay can overrun it by up to 500 ms.
            while (status != ContentSourceTaskStatus.FINISHED && System.currentTimeMillis() - startTime < 5000) {
                delay(500)
                status = core.contentSourceTaskStatus
            }
            // A task still PROCESSING after the timeout is left alone. Any other status, including
            // one that never reached FINISHED, goes on to cleanup.
            if (status != ContentSourceTaskStatus.PROCESSING) {
                if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
                    launch(uiDispatcher) {
                        core.callback?.run()
                        core.releaseResources()
                    }
                } else {
                    core.releaseResources()
                }
            }
        }
    }
}
