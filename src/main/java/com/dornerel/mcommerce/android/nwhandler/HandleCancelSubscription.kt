/*
 * Builds a POST that cancels a customer's subscription plan, sending customerId in the path and a
 * Gson-serialized body with the reason id, the user's comments and, only when the pre-churn
 * feature flag is on, the retention eligibility flag. The same flag also adds client name,
 * correlation id, date, versioned Accept and banner headers on top of the superclass headers. A
 * response counts as valid only when it carries cancelSubscriptionData, and two configs label
 * failures as "fpCancelPlan" with a localized customer message.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionRequestData
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.UUID

private const val ACCEPT_TYPE_HEADER = "Accept"
private const val ACCEPT_TYPE_V3_HEADER_VALUE = "application/vnd.safeway.v3+json"
private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"

/**
 * reasonItem supplies only its id to the body, and retentionEligibilityCheck may be null even when
 * the flag is on.
 */
class HandleCancelSubscription(delegate: NWHandlerBaseNetworkModule.Delegate<CancelSubscriptionResponse>?,
                               private val customerId : String,
                               private val reasonItem : ReasonItem,
                               private val userComments : String,
                               private val retentionEligibilityCheck : Boolean?
) :ErumsHandlerBase<CancelSubscriptionResponse>(delegate) {

    override fun getService(): Int {
        return 8
    }

    override fun getEndPoint(): String {
        // customerId is inserted as-is, so "123" gives "/subscription/user/cancel/123".
        return "/subscription/user/cancel/$customerId"

    }

    override fun getResponseType(): Class<CancelSubscriptionResponse> {
        return CancelSubscriptionResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Returns nothing, so every input travels in the path or the body.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return emptyList()
    }

    /**
     * When the flag is off, retentionEligibilityCheck is null, and a default Gson instance leaves
     * null fields out of the JSON.
     */
    override fun getRequestData(): String {
        return Gson().toJson(CancelSubscriptionRequestData(id = customerId,
                                                                       reason =  reasonItem.id,
                                                                       notes = userComments,
                                                                       retentionEligibilityCheck = if(UtilFeatureFlagRetriever.isFpPreChurnEnabled())retentionEligibilityCheck else null
        ))
    }

    /**
     * A non-null response whose cancelSubscriptionData is null still counts as invalid.
     */
    override fun isValidResponse(response: CancelSubscriptionResponse?): Boolean {
        return response?.cancelSubscriptionData !=null
    }

    /**
     * The flag is read again here, apart from getRequestData, so body and headers follow its value
     * at each call.
     */
    override fun getHeaders(): List<Pair<String, String>>{
        val headerList = super.getHeaders() as MutableList<Pair<String, String>>
        if(UtilFeatureFlagRetriever.isFpPreChurnEnabled()){
            headerList.add("x-swy-client-name" to X_SWY_CLIENT_NAME_HEADER_VALUE)
            // A new random id is made on every call, so each request gets its own correlation id.
            headerList.add("x-swy-correlation-id" to UUID.randomUUID().toString())
            headerList.add("x-swy-date" to TimeUtil.dateUTC)
            headerList.add(ACCEPT_TYPE_HEADER to ACCEPT_TYPE_V3_HEADER_VALUE)
            headerList.add("X-SWY-BANNER" to "obdaria")
        }
        return headerList
    }

    /**
     * The second positional argument "ALERT" sits between the named page and apiName arguments.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
       return ApiLoggerConfig(page = getPageName(), "ALERT",
               apiName = "fpCancelPlan",
               customerErrorDescription = Settings.GetSingltone().appContext.getString(R.string.fp_cancel_error_desc),
               teamName = "Loyalty")
    }

    /**
     * Arguments are positional: page name, the api label twice, the "ALERT" level, then the
     * localized error description.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            getPageName(),
            "fpCancelPlan",
            "fpCancelPlan",
            "ALERT",
            Settings.GetSingltone().appContext.getString(R.string.fp_cancel_error_desc),
        )
    }
}
