/*
 * Uses a view-model flag so that a no-thanks event arriving after shop-now is not reported.
 */
package com.gg.uma.feature.checkout

import com.dornerel.andzonecomponent.util.RoktHelper
import com.dornerel.mcommerce.android.util.analytics.OrderConfirmationAdobeAnalytics

/**
 * Registers the ROKT "no thanks" and "shop now" callbacks and reports them to analytics.
 * */
internal suspend fun NewOrderConfirmationFragment.roktEvents() {
    RoktHelper.roktEvents(
        {
            // The 200 ms delay lets a shop-now callback set the flag first; the check then either
            // reports no-thanks or clears the flag once.
            view?.postDelayed({
                if (!viewModel.roktOfferEngagementConfirm) {
                    OrderConfirmationAdobeAnalytics.trackActionOC("rokt|no-thanks")
                } else viewModel.roktOfferEngagementConfirm = false
            }, 200)
        },
        {
            // Set before the delayed check in the first callback reads it, so the next no-thanks
            // report is skipped.
            viewModel.roktOfferEngagementConfirm = true
            OrderConfirmationAdobeAnalytics.trackActionOC("rokt|shop-now")
        },
        "OrderConfirmationViewController",
    )
}
