/*
 * Builds analytics payloads for screen loads and user actions and passes them to the tracking
 * library. Callers set `settings` and `pref` beforehand. Each `track` call reads those fields on
 * an IO coroutine, so any value still unset at that moment is sent as null, an empty string or
 * false. The object remembers the last page name, so each event also carries the page before it;
 * that name is updated under a lock on the object. The logging and error-reporting methods pass
 * straight through to the audit functions.
 */
package com.dornerel.andztp.util

import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.andztp.preference.ZTPAuthPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class that is responsible for building and sending analytics data.
 *
 */
object ZTPAnalyticsHelper {
    const val PAYMENT_CARD = "credit or debit Card"
    const val PAYMENT_ACH = "ACH"
    const val PAYMENT_SVC = "Store Value Card"
    const val PAYMENT_EMPTY_WALLET = "Empty Wallet"

    const val ACTION_PAYMENT_SUCCESS = "ZTP Success"
    const val ACTION_ZTP_ADDED = "ZTP Added"

    const val SCREEN_WALLET = "wallet"
    const val SCREEN_ADD_PAYMENT = "add-payment"
    const val SCREEN_ADD_PAYMENT_SUCCESS = "add-payment-success"
    const val SCREEN_QR_PAYMENT_CODE = "payment-code"
    const val SCREEN_THANK_YOU = "payment-success"
    const val SCREEN_ONBOARDING_1 = "onboarding-1"
    const val SCREEN_ONBOARDING_2 = "onboarding-2"
    const val SCREEN_ONBOARDING_3 = "onboarding-3"
    const val SCREEN_DISCOUNT_CODE = "discount-code"

    const val IS_UMA_KEY = "sf.uma"

    var settings: ZTPSettings? = null
    var pref: ZTPAuthPreferences? = null

    fun appDynamicsLogVerbose(tagName: String, msg: String, postBreadcrumb: Boolean = false) {
        logVerbose(tagName, msg, postBreadcrumb)
    }

    fun appReportError(throwable: Throwable) {
        reportError(throwable)
    }

    /**
     * Shared by concurrent `track` coroutines and only read or written inside the synchronized
     * block. It is empty until the first event is tracked.
     */
    var previousSfPagename = ""

    fun track(
        isAction: Boolean = false,
        action: String = "screenLoad",
        channel: String = "loyalty",
        screenName: String,
        defaultPaymentMethod: String = "",
        paymentType: String = ""
    ) {
        // Each call starts a new scope and is not awaited, so events can go out in any order. The
        // previous page follows whichever coroutine takes the lock first.
        CoroutineScope(Dispatchers.IO).launch {

            // Example: banner "safeway", channel "loyalty" and screen "wallet" give
            // "appand:safeway:loyalty:ZTP:wallet". If `settings` is null, the text "null" fills
            // the banner slot.
            val sfPageName = "appand:${settings?.bannerName}:$channel:ZTP:$screenName"

            val data = hashMapOf<String, Any?>()
            data["sf.banner"] = settings?.bannerName
            data["sf.channel"] = channel
            data["sf.subsection1"] = "ZTP"
            data["sf.subsection2"] = screenName
            data["sf.pagename"] = sfPageName
            data["sf.action"] = action
            // The read and the swap happen together under the lock, so two concurrent calls cannot
            // both report the same previous page.
            synchronized(this@ZTPAnalyticsHelper) {
                data["sf.previouspage"] = previousSfPagename
                previousSfPagename = sfPageName
            }

            data["sf.loginstate"] = "logged in"
            data["sf.deliverypreference"] = settings?.deliveryPreference ?: ""
            data["sf.zipcode"] = settings?.storeZipCode
            data["sf.storenumber"] = settings?.storeId
            data["sf.storenumber"] = settings?.storeId
            data["sf.householdID"] = pref?.hhid ?: ""
            data["sf.cardnumber"] = pref?.coremaClubCard ?: ""
            data["sf.customerID"] = pref?.guid ?: ""
            data[IS_UMA_KEY] = settings?.isUMA ?: false

            // Blank payment values are left out of the payload instead of being sent empty.
            if (defaultPaymentMethod.isNotBlank()) {
                data["sf.ztpdefaultmethod"] = defaultPaymentMethod
            }

            if (paymentType.isNotBlank()) {
                data["sf.ztpmethod"] = paymentType
            }


            // Actions are keyed by the action string and screen states by the page name.
            if (isAction) {
                trackAction(action, data)
            } else {
                trackState(sfPageName, data)
            }
        }
    }
}
