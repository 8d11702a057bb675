/*
 * Describes one POST call that adds a subscription for the given uuid. The base network module
 * calls these overrides for the method, URL, body and headers, and parses the response into
 * SnSAllSubscriptionsRes. The URL is the SnS V2 server base followed by fixed path segments around
 * the uuid, and the body is the request serialized with Gson. Headers start as a copy of
 * commonHeaders(), drop the banner and store-id entries, and then gain SnS-specific keys plus the
 * session token. On failure, the error string is logged and returned, or an empty string if there
 * is none.
 */
package com.gg.uma.feature.subscriptions.handler

import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date

/**
 * The [HandleCreateSnSAddSubscriptionsV2] class for add subscriptions API
 *
 */
class HandleCreateSnSAddSubscriptionsV2(
    private val uuid: String,
    private val createSnsAddSubscriptionRequest: CreateSnsAddSubscriptionRequest?
) : NWHandlerBaseNetworkModule<SnSAllSubscriptionsRes>() {

    override fun getErrorLabelName(): String = TAG
    override fun getResponseType(): Class<SnSAllSubscriptionsRes> = SnSAllSubscriptionsRes::class.java

    companion object {
        private const val ADD_SUBSCRIPTIONS_END_POINT_URL = "/addsubscription"
        private const val TAG = "HandleCreateSnSAddSubscriptionsV2"
        private const val SNS_ORDER_ORCH = "/snsorderorch"
        private const val SNS_END_POINT_URL = "/api/sns/"

        private const val X_SWY_CORRELATION_HEADER = "x-swy-correlation-id"
        private const val X_SWY_DATE_HEADER = "x-swy-date"
        private const val X_SWY_BANNER_HEADER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"

        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-portal"
        private const val ACCEPT_HEADER_VALUE = "application/vnd.safeway.v1+json"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getUrl(): String {
        // For example, with uuid "abc" the URL ends in
        // "/snsorderorch/api/sns/abc/addsubscription".
        return Settings.getServerEnv().osarSnsV2Env.url +
                SNS_ORDER_ORCH + SNS_END_POINT_URL + uuid + ADD_SUBSCRIPTIONS_END_POINT_URL
    }

    override fun getRequestData(): String {
        // Gson serializes a null request as the text "null".
        return Gson().toJson(createSnsAddSubscriptionRequest)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Sent in java.util.Date's default toString format, in the device's time zone.
        val currentTime = Date(System.currentTimeMillis()).toString()
        // Copying into a new ArrayList keeps the removals and additions below from touching the
        // list returned by commonHeaders().
        val headersMap: MutableList<Pair<String, String>> = ArrayList(commonHeaders())
        // Removal matches on name and value together. The banner header is dropped only if its
        // value equals the obdaria alternative banner name; otherwise it stays next to
        // x-swy-banner.
        headersMap.remove(
            Pair(
                HDR.BANNER.toString(),
                Settings.GetSingltone().appContext.getString(
                    Banners.findByBannerName(
                        Settings.GetSingltone().appContext,
                        "obdaria"
                    ).alternativeBannerName
                )
            )
        )
        // Like the banner removal, this drops the entry only when its value equals getStoreId().
        headersMap.remove(Pair(HDR.STORE_ID.toString(), getStoreId()))
        // The uuid doubles as the correlation id, and Accept and Content-Type share the same
        // vendor media type.
        val headers = mutableListOf(
            Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().osarSnsV2Env.subscriptionKey),
            Pair(HDR.Accept.toString(), ACCEPT_HEADER_VALUE),
            Pair(HDR.ContentType.toString(), ACCEPT_HEADER_VALUE),
            Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE),
            Pair(X_SWY_CORRELATION_HEADER, uuid),
            Pair(X_SWY_DATE_HEADER, currentTime),
            Pair(
                X_SWY_BANNER_HEADER,
                Settings.GetSingltone().appContext.getString(
                    Banners.findByBannerName(
                        Settings.GetSingltone().appContext,
                        "obdaria"
                    ).alternativeBannerName
                )
            )
        )
        // The final order is the remaining common headers, then these, then the token.
        headersMap.addAll(headers)
        val accessToken = UserSession.token
        // The auth header is added only when the session holds a token, and it uses the token's
        // own header name.
        accessToken?.let {
            headersMap.add(Pair(it.headerName, it.headerValue))
        }
        return headersMap
    }

    override fun getAPIErrorCode(returnError: BaseNetworkError?): String {
        LogAdapter.error(TAG, "AddSubscriptionsAPI : returnError:$returnError", true)
        // Returns an empty string when either the error or its errorString is null.
        return returnError?.errorString ?: ""
    }

    override fun getAPIErrorMessage(returnError: BaseNetworkError?): String {
        // Gives the same text as the error code, without logging.
        return returnError?.errorString ?: ""
    }
}
