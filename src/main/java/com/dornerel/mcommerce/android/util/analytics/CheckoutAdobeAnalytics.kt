/*
 * Sends a checkout action to the analytics library's trackAction, with platform properties merged
 * in from params. A null action name is logged and dropped. For GIFTING_EVENTS, the reported name
 * is replaced by the ACTION value from params when one is present, and MODAL_LINK is copied to
 * "sf.modalLink". Any other action is stored under both "sf.action" and "trackAction". Any
 * throwable is logged and never reaches the caller.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import java.util.concurrent.ConcurrentHashMap

class CheckoutAdobeAnalytics {
    companion object {
        val TAG: String = CheckoutAdobeAnalytics::class.java.simpleName

        fun trackActionCheckout(actionName: String?, params: HashMap<DataKeys, Any?>) {
            var newActionName = actionName
            if (newActionName == null) {
                Log.w(TAG, "Unable to track checkout analytics, actionName is null")
            } else {
                try {
                    // ConcurrentHashMap rejects null values, which is why the ACTION and
                    // MODAL_LINK reads below are null-checked before put.
                    val properties = ConcurrentHashMap<String, Any>()
                    AdobeAnalyticsKt.getPlatformProperties(properties, params)

                    // CTA "gifting-events" KPI
                    if (newActionName == CartAnalyticsConstants.GIFTING_EVENTS) {
                        val dnfValue = params.get(DataKeys.ACTION)
                        if (dnfValue != null) {
                            // If ACTION is absent, the event is tracked as "gifting-events" and
                            // neither "sf.action" nor "trackAction" is set here.
                            newActionName = dnfValue.toString()
                            properties.put("trackAction", dnfValue)
                            properties.put("sf.action", dnfValue)
                        }
                        if (params[DataKeys.MODAL_LINK] != null)
                            properties.put("sf.modalLink", params[DataKeys.MODAL_LINK] as Any)
                    } else {
                        //Track Action
                        properties["sf.action"] = newActionName
                        properties["trackAction"] = newActionName
                    }
                    // toMap() passes trackAction a read-only copy of the collected properties.
                    trackAction(newActionName, properties.toMap())
                } catch (ex: Throwable) {
                    Log.e(OrderConfirmationAdobeAnalytics.TAG, "Exception during trackAction $TAG", ex)
                }
            }
        }

    }
}
