/*
 * Polls the core's ad every 250 ms on the background dispatcher for up to five seconds. If it
 * loads, the callback runs and resources are released on the UI dispatcher. Otherwise resources
 * are released and an error toast appears. A loading toast is shown first only when the ad isn't
 * loaded yet.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.R
import com.elsanix.library.model.Ad
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaterialWaitForAdLoadResponseLPT(val core: MaterialWaitForAdLoadResponseLPTI) {
    /**
     * When core.ad is null nothing runs and the result is null; otherwise the result is the
     * launched background Job.
     */
    fun start() = core.ad?.let { ad ->
        if (!ad.isLoaded()) {
            CoroutineScope(uiDispatcher).launch {
                core.showShortToastMessage(R.string.common_loading)
            }
        }
        val timestamp = System.currentTimeMillis()
        CoroutineScope(bgDispatcher).launch {
            while (!ad.isLoaded() && (System.currentTimeMillis() - timestamp) < 5000) {
                delay(250)
            }
            if (ad.isLoaded()) {
                launch(uiDispatcher) {
                    core.callback?.run()
                    core.releaseResources()
                }
            } else {
                core.releaseResources()
                launch(uiDispatcher) {
                    core.showShortToastMessage(
                        R.string.pitstop_material_wait_for_ad_load_response_error
                    )
                }
            }
        }
    }
}
