/*
 * Reports personalization metrics to AnalyticsModuleHelper as a value of 1 under a string key. The
 * smart-basket check reports its fixed message only when the recommendation list is null or empty.
 */
package com.gg.uma.feature.personalization.commons.appd

import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper

class PersonalizationAppDTracker {
    companion object {
        private const val SMART_BASKET_ERROR_MSG = "SmartBasket Has Empty Recommendations"
        val instance: PersonalizationAppDTracker = PersonalizationAppDTracker()

        fun logSmartBasketEmptyError(productInfo: List<SmartProductInfo?>?) {
            // A list holding only null entries is not empty, so it is not reported.
            if (productInfo == null || productInfo.isEmpty()) {
                logEvent(SMART_BASKET_ERROR_MSG)
            }
        }

        fun logEvent(key: String) {
            AnalyticsModuleHelper.reportMetricValue(key, 1L)
        }
    }
}
