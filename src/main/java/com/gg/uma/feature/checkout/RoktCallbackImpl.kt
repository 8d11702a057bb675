/*
 * Receives ROKT SDK lifecycle callbacks and logs each one under the order confirmation fragment's
 * class name. Only the load event is also sent to analytics, as an impression.
 */
package com.gg.uma.feature.checkout

import com.raltetia.roktsdk.Rokt
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.OrderConfirmationAdobeAnalytics

internal class RoktCallbackImpl : Rokt.RoktCallback {
    /**
     * Log tag used by every callback below.
     */
    val TAG = NewOrderConfirmationFragment::class.java.name

    override fun onLoad() {
        LogAdapter.debug(TAG, "ROKT onLoad")
        OrderConfirmationAdobeAnalytics.trackActionOC("rokt-ad|impressions")
    }

    override fun onShouldShowLoadingIndicator() {
        LogAdapter.debug(TAG, "ROKT onShouldShowLoadingIndicator")
    }

    override fun onShouldHideLoadingIndicator() {
        LogAdapter.debug(TAG, "ROKT onShouldHideLoadingIndicator")
    }

    /**
     * The unload reason is received but not logged.
     */
    override fun onUnload(reason: Rokt.UnloadReasons) {
        LogAdapter.debug(TAG, "ROKT onUnload")
    }
}
