/*
 * Reports refund-flow analytics: trackActionRefund sends action events and trackStateRefund sends
 * screen-state events. The action path builds a concurrent map with platform properties and the
 * customer's status and order count. It adds sf.action and trackAction only for the submit and
 * print-label actions, then passes a copy of the map to trackAction. The state path maps a refund
 * status code to one AnalyticsScreen and hands params to AnalyticsReporter.trackState. Both
 * methods log any Throwable instead of rethrowing it.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.feature.refundorderstatus.uimodel.RefundDataStatus
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.getPlatformProperties
import java.util.concurrent.ConcurrentHashMap

class RefundAdobeAnalytics {

    companion object {
        private const val TAG = "RefundAdobeAnalytics"

        const val REFUND_STATUS_REFUND_ISSUED = "refund-issued"

        const val REFUND_STATUS_REFUND_NOT_ISSUED = "refund-not-issued"

        const val REFUND_STATUS_REFUND_PARTIAL_ISSUED = "partial-refund-issued"

        const val REFUND_STATUS_REFUND_REQUESTED = "refund-requested"

        const val REFUND_STATUS_REFUND_LABEL_CREATED = "return-label-created"

        /**
         * trackActionRefund matches this exactly to add sf.action and trackAction.
         */
        const val PRINT_SHIPPING_LABEL = "refund|return-label-print-shipping-label"

        /**
         * The trailing pipe is where the submitted reason descriptions are appended.
         */
        const val SUBMIT_REFUND="refund-submitted|"

        /**
         * Has one %s placeholder; formatting it with "refund-issued" gives
         * "cta:home|button|refund-issued-view-refund".
         */
        const val REFUND_ORDER_STATUS_NAV="cta:home|button|%s-view-refund"

        /**
         * A null actionName is logged and ignored. Every other name is tracked, but names other
         * than SUBMIT_REFUND and PRINT_SHIPPING_LABEL carry only platform properties and the
         * customer keys. reasonDescriptions is read only for SUBMIT_REFUND.
         */
        fun trackActionRefund(
            actionName: String?,
            params: HashMap<DataKeys, Any> = HashMap(),
            reasonDescriptions: List<String>? = null
        ) {
            if (actionName == null) {
                Log.w(TAG, "Unable to track refund analytics, actionName is null")
                return
            }

            try {
                // Local copy that the SUBMIT_REFUND branch extends, so the tracked name and both
                // keys carry the reasons.
                var actionName = actionName
                val eventData = ConcurrentHashMap<String, Any>()
                val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
                val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

                eventData.getPlatformProperties(params)

                // Set for every action, with empty strings when the user is logged out.
                eventData["sf.customerstatus"] =
                    if (!loginPreferences.isLoggedIn) ""
                    else userPreferences.customerStatusBasedOnOrders

                eventData["sf.ordercount"] =
                    if (loginPreferences.isLoggedIn)
                        userPreferences.orderCount
                    else ""

                if (actionName == SUBMIT_REFUND) {
                    // Example: ["A","B"] gives "refund-submitted|A,B", and an empty list leaves
                    // "refund-submitted|". A null list appends nothing.
                    actionName +=reasonDescriptions?.joinToString(",").orEmpty()
                    eventData["sf.action"] = actionName
                    eventData["trackAction"] = actionName
                } else if (actionName == PRINT_SHIPPING_LABEL) {
                    eventData["sf.action"] = actionName
                    eventData["trackAction"] = actionName
                }

                trackAction(
                    actionName,
                    eventData.toMap()
                )
            } catch (e: Throwable) {
                Log.e(TAG, "Exception during trackAction $TAG", e)
            }
        }

        /**
         * Compares refundStatus with each RefundDataStatus statusCode in turn, and the first match
         * picks the screen. A status that matches none of the five reports nothing. params are
         * passed straight through to trackState.
         */
        fun trackStateRefund(refundStatus: String,
                             params: java.util.HashMap<DataKeys, Any?>
        ) {

            try {

                if(refundStatus == RefundDataStatus.REFUND_APPROVED.statusCode) {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.REFUND_ORDER_STATUS_REFUND_ISSUED,
                        params
                    )
                }else if(refundStatus == RefundDataStatus.AWAITING_SHIPPING_LABEL.statusCode) {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.REFUND_ORDER_STATUS_REFUND_REQUESTED,
                        params
                    )
                }else if(refundStatus == RefundDataStatus.AWAITING_SHIPPING_RETURN.statusCode) {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.REFUND_ORDER_STATUS_LABEL_CREATED,
                        params
                    )
                }else if(refundStatus == RefundDataStatus.REFUND_PARTIALLY_APPROVED.statusCode) {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.REFUND_ORDER_STATUS_PARTIAL_REFUND_ISSUED,
                        params
                    )
                }else if(refundStatus == RefundDataStatus.REFUND_REJECTED.statusCode) {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.REFUND_ORDER_STATUS_NOT_ISSUED,
                        params
                    )
                }


            } catch (e: Throwable) {
                // Failures inside trackState are logged here and do not reach the caller.
                Log.e(TAG, "Exception during trackState " + TAG, e)
            }

        }

    }
}
