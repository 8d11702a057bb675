/*
 * Describes a GET request for every subscription of one uuid to the base network module, which
 * calls it for the method, URL, headers and response class. The URL is the server environment's
 * base plus fixed path segments around the uuid, and the uuid is also sent as the correlation id
 * header. Error code and error message both return the error's errorString, or an empty string
 * when the error or its text is null; only the error code path logs the error.
 */
package com.gg.uma.feature.subscriptionsall.handler

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date

class HandleSnSAllSubscriptionsV2(private val uuid: String) :
    NWHandlerBaseNetworkModule<SnSAllSubscriptionsRes>() {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Example: base URL B gives B/snsorderorch/api/sns/<uuid>/allsubscriptions, with the uuid
     * concatenated as is and not encoded.
     */
    override fun getUrl(): String {
        return Settings.getServerEnv().osarSnsV2Env.url +
                SNS_ORDER_ORCH +
                SNS_END_POINT_URL + uuid +
                ALL_SUBSCRIPTIONS_END_POINT_URL
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The date header uses Date.toString(), so its text follows the device's default time zone
        // rather than a fixed one.
        val currentDate = System.currentTimeMillis()
        val date = Date(currentDate)
        // Starts from the shared common headers, and the entries below are appended after them.
        val headers: MutableList<Pair<String, String>> = commonHeaders().toMutableList()
        // Content-Type reuses the Accept vendor type. The banner header is always resolved from
        // the fixed name "obdaria", not from the user's banner.
        headers.addAll(
            mutableListOf(
                HDR.APIM_KEY.toString() to
                        Settings.getServerEnv()
                            .osarSnsV2Env.subscriptionKey,
                HDR.Accept.toString() to ACCEPT_HEADER_VALUE,
                HDR.ContentType.toString() to ACCEPT_HEADER_VALUE,
                X_SWY_CLIENT_NAME_HEADER to X_SWY_CLIENT_NAME_HEADER_VALUE,
                X_SWY_CORRELATION_HEADER to uuid,
                X_SWY_DATE_HEADER to date.toString(),
                X_SWY_BANNER_HEADER to Settings.GetSingltone()
                    .getAppContext().getString(
                        Banners.findByBannerName(
                            Settings.GetSingltone()
                                .getAppContext(), "obdaria"
                        ).alternativeBannerName
                    )
            )
        )
        // The session token header is added only when a token exists; otherwise the request is
        // sent without it.
        UserSession.token?.let { token ->
            headers.add(Pair(token.headerName, token.headerValue))
        }
        return headers
    }

    override fun getResponseType(): Class<SnSAllSubscriptionsRes> {
        return SnSAllSubscriptionsRes::class.java
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Logs the full error under TAG, then returns the same text that getAPIErrorMessage returns.
     */
    override fun getAPIErrorCode(returnError: BaseNetworkError?): String {
        LogAdapter.error(TAG, "AllSubscriptionsAPI : returnError:$returnError", true)
        return returnError?.errorString ?: ""
    }

    override fun getAPIErrorMessage(returnError: BaseNetworkError?): String {
        return returnError?.errorString ?: ""
    }

    companion object {
        private const val TAG = "HandleSnSAllSubscriptionsV2"

        private const val SNS_ORDER_ORCH = "/snsorderorch"
        private const val SNS_END_POINT_URL = "/api/sns/"
        private const val ALL_SUBSCRIPTIONS_END_POINT_URL = "/allsubscriptions"
        private const val ACCEPT_HEADER_VALUE =
            "application/vnd.safeway.v1+json"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-portal"
        private const val X_SWY_CORRELATION_HEADER = "x-swy-correlation-id"
        private const val X_SWY_DATE_HEADER = "x-swy-date"
        private const val X_SWY_BANNER_HEADER = "x-swy-banner"
    }
}
