/*
 * Each run requests one Amazon banner bid, sized for the device, and hands the resulting MoPub
 * keywords to a PreBidUpdateAmazonRunnableActions implementation. loadAd is asynchronous, so run
 * returns at once and the callbacks fire later. Both outcomes call stopRequestingAmazonKeywords
 * first, and only a success follows it with assignAmazonMoPubKeywords.
 */
package com.elsanix.library

import android.content.Context

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.mopub.common.Utils
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager

/**
 * Requests one Amazon banner bid and reports the MoPub keywords through callbacks.
 */
class PreBidUpdateAmazonRunnable constructor (
    val context: Context,
    val callbacks: PreBidUpdateAmazonRunnableActions,
    val tag: String,
    val debug: Boolean) : Runnable {
    override fun run() {
        val dtbAdRequest = DTBAdRequest()
        // Tablets request a 728x90 slot and other devices a 320x50 slot, each with its own slot id
        // string resource.
        if (Utils.isTablet(context))
            dtbAdRequest.setSizes(DTBAdSize(728, 90, ResourcesManager.getInstance().getString(R.string.amazon_slot_728x90)))
        else
            dtbAdRequest.setSizes(DTBAdSize(320, 50, ResourcesManager.getInstance().getString(R.string.amazon_slot_320x50)))

        if (debug)
            Logger.d(tag, "Start AmazonDTBLoader")

        dtbAdRequest.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                // On failure only the stop callback fires, so no keywords are assigned. The error
                // is logged only when debug is set.
                callbacks.stopRequestingAmazonKeywords()

                if (debug)
                    Logger.e(tag, "Oops banner ad load has failed: " + adError.message)
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                callbacks.stopRequestingAmazonKeywords()

                val moPubKeywords = dtbAdResponse.getMoPubKeywords()

                if (debug)
                    Logger.d(tag, "Amazon keywords for MoPub: $moPubKeywords")

                // The keyword string from the response is passed on unchanged.
                callbacks.assignAmazonMoPubKeywords(moPubKeywords)
            }
        })
    }
}
