/*
 * Posts a create-or-reinstate subscription request to a path built from the request's activation
 * type and gid, with the whole request as the JSON body. The Accept header is upgraded only when
 * the base set holds exactly Accept: application/json. With the pre-churn flag on, it becomes v3
 * and client name, correlation id and date headers are added; with the flag off, it only becomes
 * v2. The pre-book flow adds its own client-name header either way. Logging and Adobe
 * error-tracking configs carry the localized fp error message.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.UUID

private const val MOBILE_PRE_BOOK = "MOBILE-PRE-BOOK"
private const val ACCEPT_TYPE_HEADER_VALUE = "application/json"
private const val ACCEPT_TYPE_V2_HEADER_VALUE = "application/vnd.safeway.v2+json"
private const val ACCEPT_TYPE_V3_HEADER_VALUE = "application/vnd.safeway.v3+json"
private const val ACCEPT_TYPE_HEADER = "Accept"
private const val MOBILE = "mobile"

/***
 *  Class: HandleCreateOrReinstateSubscription
 *  Invoke the create or reinstate Subscription
 *
 *
 */
class HandleCreateOrReinstateSubscription(
    delegate: Delegate<CreateSubscriptionResponse>?,
    private val createSubscriptionRequest: CreateSubscriptionRequest,
    val flowType: String? = ""
) : ErumsHandlerBase<CreateSubscriptionResponse>(delegate) {

    /**
     * For example, activationType "A" and gid "G" give /subscription/user/mobile/A/G.
     */
    override fun getEndPoint(): String = "/subscription/user/mobile/${createSubscriptionRequest.activationType}/${createSubscriptionRequest.gid}"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getQueryParameters(): List<Pair<String, String>> {
        return emptyList()
    }

    override fun getRequestData(): String {
        return Gson().toJson(createSubscriptionRequest)
    }

    override fun isValidResponse(response: CreateSubscriptionResponse?): Boolean {
        return response?.createSubscriptionRoot != null
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The cast means the base list itself is edited, not a copy.
        val headers = super.getHeaders() as MutableList<Pair<String, String>>
        val acceptIndex = headers.indexOf(ACCEPT_TYPE_HEADER to ACCEPT_TYPE_HEADER_VALUE)

        // Because of &&, the feature flag is read only when the exact Accept pair was found.
        if (acceptIndex != -1 && UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
            headers.add("x-swy-client-name" to MOBILE)
            headers.add("x-swy-correlation-id" to UUID.randomUUID().toString())
            headers.add("x-swy-date" to TimeUtil.getDateUTC())
            // The index is still valid after the adds above, because add appends at the end of the
            // list.
            headers[acceptIndex] = ACCEPT_TYPE_HEADER to ACCEPT_TYPE_V3_HEADER_VALUE
        } else if (acceptIndex != -1) {
            headers[acceptIndex] = ACCEPT_TYPE_HEADER to ACCEPT_TYPE_V2_HEADER_VALUE
        }
        // This check does not depend on the Accept branch. With the flag on in the pre-book flow,
        // two x-swy-client-name entries are sent: "mobile" and "MOBILE-PRE-BOOK". The default
        // empty flowType adds nothing.
        if (flowType == "fp_pre_book_flow") headers.add(
            "x-swy-client-name" to MOBILE_PRE_BOOK
        )
        return headers
    }

    /**
     * The error message is read from app resources each time the config is built, so it follows
     * the current locale.
     */
    override fun getApiLoggerConfig() =
        ApiLoggerConfig(
            pageName,
            "ALERT",
            "fpSubscribe",
            Settings.GetSingltone().appContext.getString(R.string.fp_error_msg),
            teamName = "Loyalty"
        )

    /**
     * The same message string is used here as in the logger config.
     */
    override fun getAdobeGlobalErrorConfig() =
        AdobeGlobalErrorTracking(
            pageName,
            "fpSubscription",
            "fpSubscribe",
            "alert",
            errorMessage = Settings.GetSingltone().appContext.getString(R.string.fp_error_msg)
        )

    override fun getResponseType(): Class<CreateSubscriptionResponse> {

        return CreateSubscriptionResponse::class.java
    }

    override fun getService(): Int {
        return 8
    }
}
