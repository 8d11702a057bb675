/*
 * Defines a fetch of subscription cancellation reasons from an admin path by overriding
 * ErumsHandlerBase hooks, and hands the delegate to that base class. No query parameters are sent,
 * and the response is parsed into CancellationReasons. It counts as valid only when its data is
 * non-null.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.util.Settings

class HandleDeliverySubscriptionCancelReasons(delegate: Delegate<CancellationReasons>?) : ErumsHandlerBase<CancellationReasons>(delegate) {

    override fun getEndPoint() = "/subscription/admin/cancel/reasons"

    override fun getService() = 8

    override fun getQueryParameters(): List<Pair<String, String>> = listOf()

    override fun getResponseType(): Class<CancellationReasons> = CancellationReasons::class.java

    override fun isValidResponse(response: CancellationReasons?): Boolean = response?.data != null

    /**
     * Both error configs read the same localized description through the Settings singleton's app
     * context, so that context must exist before either config is built. Both use the
     * fpCancelReason key and the ALERT level.
     */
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
        Settings.GetSingltone().appContext.getString(R.string.fp_cancel_error_desc))


}
