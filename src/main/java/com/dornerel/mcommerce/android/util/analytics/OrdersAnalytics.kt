/*
 * Turns an orders-related action name plus a map of DataKeys values into one analytics action
 * event. trackActionOrders first fills a concurrent map with platform properties and the order
 * number. A when over the exact action string then adds the keys that screen needs, often reading
 * login state and order-based customer status from the preference classes. Some branches change
 * the name that is finally tracked, taking it from the ACTION parameter or using a fixed
 * "modalView". The finished map is copied with toMap and passed to trackAction, and any Throwable
 * along the way is logged rather than thrown to the caller.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.getPlatformProperties
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds no state; its single entry point lives in the companion, so callers use
 * OrdersAnalytics.trackActionOrders without an instance.
 */
class OrdersAnalytics {


    companion object {
        private const val TAG = "OrdersAnalytics"
        const val SF_REAL_TIME_SUBS = "sf.realTimeSubs"
        /**
         * Key that receives DataKeys.ORDER_ID for every action name before the when runs, and
         * again inside the substitutions-review|view branch.
         */
        const val SF_ORDER_NUMBER = "sf.ordernumber"

        /**
         * A null actionName only logs a warning, so nothing is tracked. A key missing from params
         * leaves its event key out, since every read goes through ?.let. Action names the when
         * does not match are still tracked under their own name, with only the platform properties
         * and order number.
         */
        fun trackActionOrders(actionName: String?, params: Map<DataKeys, Any?>) {
            if (actionName == null) {
                Log.w(TAG, "Unable to track orders analytics, actionName is null")
                return
            }

            try {
                // ConcurrentHashMap rejects null values, so every value put here must be non-null.
                // A null would throw NullPointerException, which the catch below logs, and the
                // event is then not sent.
                val eventData = ConcurrentHashMap<String, Any>()
                val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
                val userPreferences = UserPreferences(Settings.GetSingltone().appContext)


                // Runs before any other put, so if a branch also sets one of these keys, the
                // branch's value is the one kept.
                eventData.getPlatformProperties(params)

                params[DataKeys.ORDER_ID]?.let {
                    eventData[SF_ORDER_NUMBER] = it
                }

                // Starts as the incoming name. The order-details|, substitutions-review and view
                // branches replace it, and trackAction receives this variable, not actionName.
                var trackedActionName = actionName

                when (actionName) {
                    "home|check-in" -> {
                        // In this file, check-in is the only action that also writes a trackAction
                        // key, mirroring sf.action.
                        eventData["sf.action"] = trackedActionName
                        eventData["trackAction"] = trackedActionName

                        params[DataKeys.SELLER_ID]?.let {
                            eventData["sf.sellerID"] = it
                        }

                        // Logged-out users get empty strings for customer status and order count,
                        // so both keys are present in this branch either way.
                        eventData["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) ""
                            else userPreferences.customerStatusBasedOnOrders

                        eventData["sf.ordercount"] =
                            if (loginPreferences.isLoggedIn)
                                userPreferences.orderCount
                            else ""
                    }
                    "home|modify-order" -> {
                        // Writes the same keys as check-in, except that trackAction is not
                        // written.
                        eventData["sf.action"] = trackedActionName

                        params[DataKeys.SELLER_ID]?.let {
                            eventData["sf.sellerID"] = it
                        }

                        eventData["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) ""
                            else userPreferences.customerStatusBasedOnOrders

                        eventData["sf.ordercount"] =
                            if (loginPreferences.isLoggedIn)
                                userPreferences.orderCount
                            else ""
                    }
                    "order-details|" -> {
                        eventData["sf.customerstatus"] =
                            if (!loginPreferences.isLoggedIn) ""
                            else userPreferences.customerStatusBasedOnOrders

                        eventData["sf.ordercount"] =
                            if (loginPreferences.isLoggedIn)
                                userPreferences.orderCount
                            else ""

                        val param = params[DataKeys.ACTION]
                        // The ACTION parameter is appended right after the pipe. For example,
                        // ACTION "reorder" gives "order-details|reorder", which becomes both
                        // sf.action and the tracked name.
                        trackedActionName = "$actionName$param"

                        eventData["sf.action"] = trackedActionName

                        params[DataKeys.SELLER_ID]?.let {
                            eventData["sf.sellerID"] = it
                        }
                    }
                    "items-to-review|substitutions-approve" -> {
                        eventData["sf.action"] = trackedActionName
                        params[DataKeys.PRODUCTS]?.let {
                            eventData["&&products"] = it
                        }

                        params[DataKeys.USER_MESSAGES]?.let {
                            eventData["sf.usermessages"] = it
                        }
                        // sf.previouspage is set only when the previous page name contains "chat".
                        // It is built from "appand:", the lowercased R.string.safeway text, a
                        // colon, and then that page name.
                        val previousPage = AdobeAnalytics.previousPage.toString()
                        if(previousPage.contains("chat")) {
                            // Locale.ROOT keeps the lowercasing the same whatever the device
                            // language.
                            eventData["sf.previouspage"] = "appand:"+
                                    Settings.GetSingltone().appContext.getString(
                                        R.string.safeway).lowercase(
                                Locale.ROOT
                            )
                                .plus(":") +
                                    previousPage
                        }

                    }
                    "member-item-details|reorder" -> {
                        eventData["sf.action"] = trackedActionName
                        params[DataKeys.USER_MESSAGES]?.let {
                            eventData["sf.usermessages"] = it
                        }
                        params[DataKeys.SUBSECTION1]?.let {
                            eventData["sf.subsection1"] = it
                        }
                        params[DataKeys.SUBSECTION2]?.let {
                            eventData["sf.subsection2"] = it
                        }
                    }
                    "cas-items-to-review|substitutions-approve" -> {
                        // The approve and decline branches here write the same three optional
                        // keys; only sf.action differs.
                        eventData["sf.action"] = trackedActionName
                        params[DataKeys.USER_MESSAGES]?.let {
                            eventData["sf.usermessages"] = it
                        }
                        params[DataKeys.PRODUCTS]?.let {
                            eventData["&&products"] = it
                        }
                        params[DataKeys.DEFAULT_PAGE_NAME]?.let {
                            eventData["sf.pagename"] = it
                        }
                    }
                    "cas-items-to-review|substitutions-decline" -> {
                        eventData["sf.action"] = trackedActionName

                        params[DataKeys.USER_MESSAGES]?.let {
                            eventData["sf.usermessages"] = it
                        }
                        params[DataKeys.PRODUCTS]?.let {
                            eventData["&&products"] = it
                        }
                        params[DataKeys.DEFAULT_PAGE_NAME]?.let {
                            eventData["sf.pagename"] = it
                        }
                    }

                    "substitutions-review|confirm" -> {
                        // In this branch, sf.action comes only from the ACTION parameter, so the
                        // tracked name set below follows it.
                        params[DataKeys.USER_MESSAGES]?.let {
                            eventData["sf.usermessages"] = it
                        }
                        params[DataKeys.NAV]?.let {
                            eventData["sf.nav"] = it
                        }
                        params[DataKeys.ACTION]?.let {
                            eventData["sf.action"] = it
                        }
                        params[DataKeys.SUBSECTION1]?.let {
                            eventData["sf.subsection1"] = it
                        }
                        params[DataKeys.SUBSECTION2]?.let {
                            eventData["sf.subsection2"] = it
                        }
                        params[DataKeys.SUBSECTION3]?.let {
                            eventData["sf.subsection3"] = it
                        }
                        params[DataKeys.DEFAULT_PAGE_NAME]?.let {
                            eventData["sf.pagename"] = it
                        }
                        // The tracked action is whatever ended up in "sf.action"
                        trackedActionName = eventData["sf.action"].toString()

                        // orderCount is converted to a String here, unlike the raw value that
                        // other branches put under sf.ordercount.
                        val customerStatus = if (!loginPreferences.isLoggedIn) ""
                        else userPreferences.customerStatusBasedOnOrders

                        val orderCount = if (loginPreferences.isLoggedIn) userPreferences
                            .orderCount.toString() else ""
                        // putAll runs last, so any key returned by addReviewSubstitutionMap
                        // replaces a value set above under the same key.
                        eventData.putAll(AdobeAnalytics.addReviewSubstitutionMap(actionName =
                        trackedActionName, customerStatus = customerStatus, orderCount = orderCount,
                            attributes = params))
                    }
                    "substitutions-review|approve",
                    "substitutions-review|check-in",
                    "substitutions-review|refund" -> {
                        // The incoming name, for example substitutions-review|refund, is kept in
                        // sf.modalLink, while sf.action and the tracked name come from ACTION.
                        eventData["sf.modalLink"] = trackedActionName
                        params[DataKeys.USER_MESSAGES]?.let {
                            eventData["sf.usermessages"] = it
                        }
                        params[DataKeys.PRODUCTS]?.let {
                            eventData["&&products"] = it
                        }
                        params[DataKeys.NAV]?.let {
                            eventData["sf.nav"] = it
                        }
                        params[DataKeys.ORDER_ID]?.let {
                            // ORDER_ID is written here under sf.orderID, in addition to
                            // sf.ordernumber set before the when.
                            eventData["sf.orderID"] = it
                        }
                        params[DataKeys.DEFAULT_PAGE_NAME]?.let {
                            eventData["sf.pagename"] = it
                        }
                        params[DataKeys.SUBSECTION1]?.let {
                            eventData["sf.subsection1"] = it
                        }
                        params[DataKeys.SUBSECTION2]?.let {
                            eventData["sf.subsection2"] = it
                        }
                        params[DataKeys.SUBSECTION3]?.let {
                            eventData["sf.subsection3"] = it
                        }
                        params[DataKeys.ACTION]?.let {
                            eventData["sf.action"] = it
                        }
                        // The tracked action is whatever ended up in "sf.action"
                        trackedActionName = eventData["sf.action"].toString()

                        val customerStatus = if (!loginPreferences.isLoggedIn) ""
                        else userPreferences.customerStatusBasedOnOrders

                        val orderCount = if (loginPreferences.isLoggedIn) userPreferences
                            .orderCount.toString() else ""
                        eventData.putAll(AdobeAnalytics.addReviewSubstitutionMap(actionName =
                        trackedActionName, customerStatus = customerStatus, orderCount = orderCount,
                            attributes = params))
                    }
                    "substitutions-review|view" -> {
                        eventData["sf.modalLink"] = trackedActionName

                        val customerStatus = if (!loginPreferences.isLoggedIn) ""
                        else userPreferences.customerStatusBasedOnOrders

                        val orderCount = if (loginPreferences.isLoggedIn) userPreferences
                            .orderCount.toString() else ""
                        // The order is reversed here. The review map is merged first and built
                        // with the fixed name modalView, so the NAV, ORDER_ID, ACTION and
                        // SUBSECTION values put afterwards override it.
                        eventData.putAll(AdobeAnalytics.addReviewSubstitutionMap(actionName =
                        "modalView", customerStatus = customerStatus, orderCount = orderCount,
                            attributes = params))

                        params[DataKeys.NAV]?.let {
                            eventData["sf.nav"] = it
                        }
                        params[DataKeys.ORDER_ID]?.let {
                            eventData[SF_ORDER_NUMBER] = it
                        }
                        params[DataKeys.ACTION]?.let {
                            eventData["sf.action"] = it
                        }
                        params[DataKeys.SUBSECTION1]?.let {
                            eventData["sf.subsection1"] = it
                        }
                        params[DataKeys.SUBSECTION2]?.let {
                            eventData["sf.subsection2"] = it
                        }
                        params[DataKeys.SUBSECTION3]?.let {
                            eventData["sf.subsection3"] = it
                        }
                        // Whatever ACTION holds, this event is tracked as modalView.
                        trackedActionName = "modalView"
                    }
                    "modalClick" -> {
                        // sf.action becomes modalView, but the tracked name stays modalClick
                        // because trackedActionName is not changed here.
                        eventData["sf.action"] = "modalView"
                        params[DataKeys.MODAL_LINK]?.let {
                            eventData["sf.modalLink"] = it
                        }
                    }
                }
                // toMap gives trackAction a plain copy of the collected keys.
                trackAction(
                    trackedActionName,
                    eventData.toMap()
                )
            } catch (e: Throwable) {
                // Catching Throwable means a failing preference read or analytics call is only
                // logged and never reaches the caller.
                Log.e(TAG, "Exception during trackAction " + TAG, e)
            }
        }
    }
}
