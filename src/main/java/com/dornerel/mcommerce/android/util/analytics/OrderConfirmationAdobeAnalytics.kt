/*
 * Sends order-confirmation actions to the library's trackAction. Before sending, it adds platform
 * properties and customer fields that depend on login state. The constants are action names for
 * nutrition insights and Rokt events. A null action is logged and skipped, and any exception is
 * caught and logged, so callers never get a failure back.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.concurrent.ConcurrentHashMap

class OrderConfirmationAdobeAnalytics {
    companion object {
        val TAG = OrderConfirmationAdobeAnalytics::class.java.simpleName
        const val SH_NUTRITION_INSIGHTS = "oc|nutrition-insights"

        // Rokt Adobe Analytics Actions
        const val ROKT_AD_LOAD = "rokt-ad|impressions"
        const val ROKT_SHOP_NOW = "rokt|shop-now"
        const val ROKT_NO_THANKS = "rokt|no-thanks"

        fun trackActionOC(actionName: String?,
                          params: HashMap<DataKeys, Any?> = HashMap(),
        ) {
            // A null actionName returns early, before any preferences are read.
            if (actionName == null) {
                Log.w(TAG, "Unable to track order confirmation analytics, actionName is null")
                return
            }
            try {
                val eventData: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
                val loginPref = LoginPreferences(Settings.GetSingltone().appContext)
                val userPrefObj = UserPreferences(Settings.GetSingltone().appContext)
                // The platform properties are derived from the caller's params and written into
                // eventData first. The sf keys set below then overwrite any entry that has the
                // same name.
                AdobeAnalyticsKt.getPlatformProperties(eventData, params)
                // A logged-out user gets an empty string for both customer status and order count,
                // so the keys are still sent.
                eventData["sf.customerstatus"] =
                    if (!loginPref.isLoggedIn) {
                        ""
                    } else {
                        userPrefObj.customerStatusBasedOnOrders
                    }
                eventData["sf.ordercount"] =
                    if (loginPref.isLoggedIn) {
                        userPrefObj.orderCount
                    } else {
                        ""
                    }
                // The action name is stored under two keys and is also passed as the tracked
                // action itself.
                eventData["sf.action"] = actionName
                eventData["trackAction"] = actionName
                // The concurrent map is copied into a plain Map before it is sent.
                trackAction(actionName, eventData.toMap())
            } catch (e: Throwable) {
                // Catching Throwable also swallows Errors, so a failed track never reaches the
                // caller.
                Log.e(TAG, "Exception during trackAction ${this.TAG!!}", e)
            }
        }
    }
}
