/*
 * Builds the request for one customer's subscription details on top of ErumsHandlerBase,
 * overriding the hooks it uses for the path, response class and Gson type token, headers, query
 * parameters and API logging. Only `customerId` varies the request. The `getHeaders` result also
 * depends on the pre-churn feature flag, which is read on every call.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.lang.reflect.Type
import java.util.UUID

/**
 * The primary constructor hands `delegate` to the base class and keeps `customerId` for the path,
 * where it is inserted as given with no encoding.
 */
class HandleFPSubscriptionDetails(
    delegate: NWHandlerBaseNetworkModule.Delegate<SubscriptionsDetails>? = null,
    val customerId: String
) : ErumsHandlerBase<SubscriptionsDetails>(delegate) {

    /**
     * This overload runs the primary constructor first and then sets `suspendedDelegate`, so that
     * field is still unset while the base class initialises.
     */
    constructor(
        suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<SubscriptionsDetails>?,
        delegate: NWHandlerBaseNetworkModule.Delegate<SubscriptionsDetails>? = null,
        customerId: String
    ): this(delegate, customerId) {
        this.suspendedDelegate = suspendedDelegate
    }

    override fun getEndPoint(): String {
        // For example, customerId "123" gives "/subscription/user/get/123".
        return "/subscription/user/get/$customerId"
    }

    override fun getTypeToken(): Type {
        // The anonymous TypeToken subclass keeps the generic type information at runtime, which
        // Gson needs.
        return object : TypeToken<SubscriptionsDetails>() {}.type
    }

    override fun getService() = 8

    override fun getResponseType(): Class<SubscriptionsDetails> {
        return SubscriptionsDetails::class.java
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Adds to the base handler's own header list rather than a copy
        val headers = super.getHeaders() as MutableList<Pair<String, String>>
        // With the flag off, the base headers come back with nothing added.
        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
            headers.add(Pair("x-swy-client-name", X_SWY_CLIENT_NAME_HEADER_VALUE))
            // Each call makes a fresh random UUID, so two calls never share a correlation id.
            headers.add(Pair("x-swy-correlation-id", UUID.randomUUID().toString()))
            headers.add(
                Pair(
                    "x-swy-date",
                    TimeUtil.dateUTC
                )
            )
            headers.add(Pair(ACCEPT_TYPE_HEADER, ACCEPT_TYPE_V3_HEADER_VALUE))
            headers.add(Pair("X-SWY-BANNER", "obdaria"))
        }
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf()
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig  {
        // The error text is read from app resources on each call, so the Settings singleton's app
        // context must already be available.
        return ApiLoggerConfig(
            this.pageName,
            "ALERT",
            "fpCheckSubscription",
            Settings.GetSingltone().appContext.getString(R.string.fp_error_msg),
            listOf(404),
            "Loyalty"
        )
    }
}

/**
 * These constants are private to this file and are not shared with the other handlers.
 */
private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
private const val ACCEPT_TYPE_V3_HEADER_VALUE = "application/vnd.safeway.v3+json"
private const val ACCEPT_TYPE_HEADER = "Accept"
