/*
 * Fetches subscription cancellation reasons from a user path, parses them into CancellationReasons
 * and accepts only responses with non-null data. It differs from the admin handler through
 * getHeaders, which copies whatever the base class supplies and then appends five entries: a
 * versioned Accept type, client name, correlation id, date and banner. The logger and Adobe error
 * configs match the admin handler's.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.UUID

class HandleDeliverySubscriptionCancelReasonsv2(delegate: Delegate<CancellationReasons>?) : ErumsHandlerBase<CancellationReasons>(delegate) {

    companion object {
        private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"
        private const val KEY_ACCEPT = "Accept"
    }

    override fun getEndPoint() = "/subscription/user/cancel/reasons"

    override fun getService() = 8

    override fun getQueryParameters(): List<Pair<String, String>> = listOf()

    override fun getResponseType(): Class<CancellationReasons> = CancellationReasons::class.java

    override fun isValidResponse(response: CancellationReasons?): Boolean =
        response?.data != null

    /**
     * Builds a new list instead of writing into the base one; the base entries keep their order
     * and the five added pairs follow them.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())

        headers.apply {

            add(Pair(KEY_ACCEPT, HEADER_CONTENT_TYPE_V2))
            add(Pair("x-swy-client-name", "mobile-android-shop"))
            // A new random UUID and the current UTC date are produced on every call, so each
            // request gets its own correlation id and timestamp.
            add(Pair("x-swy-correlation-id", UUID.randomUUID().toString()))
            add(Pair("x-swy-date", TimeUtil.getDateUTC()))
            add(Pair("X-SWY-BANNER", "obdaria"))
        }
        return headers
    }

    override fun getApiLoggerConfig() = ApiLoggerConfig(
        pageName,
        "ALERT",
        "fpCancelReason",
        Settings.GetSingltone().appContext.getString(R.string.fp_cancel_error_desc),
        null,
        "Loyalty"
    )

    override fun getAdobeGlobalErrorConfig() = AdobeGlobalErrorTracking(
        pageName,
        "fpCancelReason",
        "fpCancelReason",
        "ALERT",
        Settings.GetSingltone().appContext.getString(R.string.fp_cancel_error_desc)
    )

}
