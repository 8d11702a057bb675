/*
 * Posts a create-discounted-subscription request for the request's gid, sending the whole request
 * object as the JSON body. Headers are rewritten only when the base set holds the exact Accept:
 * application/json pair. In that case Accept becomes the v3 type and client name, correlation id,
 * UTC date and banner headers are added; otherwise the base headers go out unchanged. A response
 * is accepted only when it has subscription enrollment details.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.UUID

private const val XSwyBanner = "x-swy-banner"
private const val MOBILE_PRE_BOOK = "MOBILE-PRE-BOOK"
private const val ACCEPT_TYPE_HEADER_VALUE = "application/json"
private const val ACCEPT_TYPE_V3_HEADER_VALUE = "application/vnd.safeway.v3+json"
private const val ACCEPT_TYPE_HEADER = "Accept"
private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"

/***
 *  Class: HandleCreateDiscountSubscription
 *  Invoke the create discounted Subscription
 *
 *
 */
class HandleCreateDiscountSubscription(
    delegate: Delegate<CreateDiscountedSubscriptionResponse>?,
    private val createSubscriptionRequest: CreateSubscriptionRequest,
    val flowType: String?
) : ErumsHandlerBase<CreateDiscountedSubscriptionResponse>(delegate) {
    override fun getEndPoint(): String =
        "/subscription/user/create/${createSubscriptionRequest.gid}"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getQueryParameters(): List<Pair<String, String>> {
        return emptyList()
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The cast means the base list itself is edited, not a copy.
        val headers = super.getHeaders() as MutableList<Pair<String, String>>
        // Only an exact name-and-value match counts; any other Accept value gives -1, and then
        // none of the headers below are set.
        val acceptIndex = headers.indexOf(ACCEPT_TYPE_HEADER to ACCEPT_TYPE_HEADER_VALUE)

        if (acceptIndex != -1) {
            headers[acceptIndex] = ACCEPT_TYPE_HEADER to ACCEPT_TYPE_V3_HEADER_VALUE
            // A flowType of "fp_pre_book_flow" sends MOBILE-PRE-BOOK; any other value, null
            // included, sends mobile-android-shop.
            headers.add("x-swy-client-name" to if (flowType == "fp_pre_book_flow") MOBILE_PRE_BOOK else X_SWY_CLIENT_NAME_HEADER_VALUE)

            // A new random UUID is made on each getHeaders call, so a rebuilt request gets a
            // different correlation id.
            headers.add(
                "x-swy-correlation-id" to UUID.randomUUID().toString()
            )

            headers.add("x-swy-date" to TimeUtil.getDateUTC())
            // The banner value is the host name of the banner set on the Settings singleton when
            // the headers are built.
            headers.add(
                XSwyBanner to Settings.GetSingltone().appBanner.hostName
            )
        }

        return headers
    }

    override fun getRequestData(): String {
        return Gson().toJson(createSubscriptionRequest)
    }

    override fun isValidResponse(response: CreateDiscountedSubscriptionResponse?): Boolean {
        return response?.subscriptionEnrollmentDetails != null
    }

    override fun getResponseType(): Class<CreateDiscountedSubscriptionResponse> {

        return CreateDiscountedSubscriptionResponse::class.java
    }

    override fun getService(): Int {
        return 8
    }
}
