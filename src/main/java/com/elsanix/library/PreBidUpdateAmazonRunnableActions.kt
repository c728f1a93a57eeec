/*
 * Callback contract through which PreBidUpdateAmazonRunnable reports the end of a bid request and,
 * on success, the MoPub keywords.
 */
package com.elsanix.library

interface PreBidUpdateAmazonRunnableActions {
    fun stopRequestingAmazonKeywords ()
    fun assignAmazonMoPubKeywords (keywords: String)
}
