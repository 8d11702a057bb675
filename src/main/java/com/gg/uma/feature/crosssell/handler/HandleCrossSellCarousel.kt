/*
 * Requests sponsored cross-sell carousel products for one product over GET and hands the outcome
 * to the delegate given at construction. The overrides supply the URL, method, headers, query
 * parameters and response class that the base network module works from. A parsed body goes
 * through returnResult and a failure through returnError; each calls the delegate's onSuccess or
 * onError once. Query values combine constructor arguments with store, login and delivery
 * preferences, which are read from the Settings singleton's context each time the parameters are
 * built.
 */
package com.gg.uma.feature.crosssell.handler

import com.gg.uma.feature.crosssell.model.CrossSellProductsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.util.Locale

import org.json.JSONObject

private const val API_END_POINT = "/xapi/search/sponsored-carousel"
private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val TAG = "HandleCrossSellCarousel"

/**
 * bpn, excludeBpn and categoryId are sent as the bpn, exclude-bpn and category-id query values.
 * featuredSessionId is sent even when it is left at its empty default. A null adobeVisitorID only
 * drops the X-SID header.
 */
class HandleCrossSellProducts(
    private val bpn: String,
    private val excludeBpn: String,
    private val categoryId: String,
    private val featuredSessionId: String = "",
    private val screenWidth: String = "1440,768",
    private val adobeVisitorID: String? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<CrossSellProductsResponse>
) : NWHandlerBaseNetworkModule<CrossSellProductsResponse>() {

    override fun getUrl(): String {
        // The server environment is read on every call, so a change of environment applies to the
        // next request.
        return "${Settings.getServerEnv().xApiEnv.url}$API_END_POINT"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The common headers are copied into a new list before the subscription key is added.
        val urlHeaderParams = commonHeaders().toMutableList()
        urlHeaderParams.add(
            Pair(
                OCP_APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().bloomReachEnv.subscriptionKey
            )
        )
        adobeVisitorID?.let {
            // Example: visitor ID "abc" gives the header value "|MCMID|abc|".
            urlHeaderParams.add("X-SID" to "|MCMID|${it}|")
        }
        return urlHeaderParams
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()
        // userid is added only when the user is logged in and a club card number is stored;
        // otherwise the request carries no user.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            UserPreferences(Settings.GetSingltone().appContext).coremaClubCardNumber?.let {
                queryParams.add("userid" to it)
            }
        }
        queryParams.add(FEATURED_SESSION_ID to featuredSessionId)
        queryParams.add(SCREEN_WIDTH to screenWidth)
        queryParams.add(STORE_ID to  UserPreferences(Settings.GetSingltone().appContext).storeId)
        queryParams.add(BANNER to Settings.GetSingltone().appBanner.hostName)
        queryParams.add(MAX_RESULT to "14")
        queryParams.add(PAGE_NAME to "product-details-v2")
        queryParams.add(CATEGORY_ID to categoryId)
        queryParams.add(EXCLUDE_BPN to excludeBpn)
        queryParams.add(INCLUDE_OFFER to "true")
        // Locale.ROOT keeps the lowercased channel independent of the device language.
        queryParams.add(CHANNEL to Utils.getChannelType(
            DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType()).lowercase(
            Locale.ROOT))
        queryParams.add(BPN to bpn)
        queryParams.add(SOURCE to "app")
        return queryParams
    }

    override fun returnResult(res: BaseNetworkResult<CrossSellProductsResponse>) {
        // A missing parsed body is reported as a parsingError with a fixed status code and an
        // empty error string, not as a success.
        if (res.outputContent != null) {
            delegate.onSuccess(res.outputContent!!)
        } else {
            delegate.onError(
                NetworkError(
                    errorCode = "parsingError",
                    errorString = "",
                    httpStatusCode = 1002,
                    errorSource = handlerErrorLabelName
                )
            )
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        // The raw error string becomes the error code, and the HTTP status is passed through
        // unchanged.
        val networkError = NetworkError(
            errorCode = error.errorString,
            errorString = "",
            httpStatusCode = error.httpStatus,
            errorSource = handlerErrorLabelName
        )
        // An empty response is treated as a successful call with no products
        if(error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)){
            delegate.onSuccess(CrossSellProductsResponse())
        }else{
            delegate.onError(networkError)
        }

    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        var errorMsg: String
        try {
            // A JSON error body yields its "message" field, or the HTTP status as text when that
            // field is absent. A null error or error string gives the service-problem message.
            // Example: {"message":"Bad store"} returns "Bad store", while a plain-text body throws
            // in JSONObject and falls through to the catch.
            errorMsg = if (error?.errorString != null) {
                val errorResult = JSONObject(error.errorString)
                if (errorResult.has("message")) {
                    errorResult.getString("message")
                } else {
                    error.httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            // This branch returns the JSON-parse error code rather than its message.
            errorMsg = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return errorMsg
    }

    override fun getResponseType(): Class<CrossSellProductsResponse> {
        return CrossSellProductsResponse::class.java
    }

    companion object {
        /**
         * Each value below is used verbatim as a query parameter key.
         */
        private const val PAGE_NAME = "pagename"
        private const val STORE_ID = "storeid"
        private const val BANNER = "banner"
        private const val USER_ID = "userid"
        private const val CHANNEL = "channel"
        private const val CATEGORY_ID = "category-id"
        private const val MAX_RESULT = "max-result"
        private const val SCREEN_WIDTH = "screenwidth"
        private const val FEATURED_SESSION_ID = "featuredsessionid"
        private const val EXCLUDE_BPN = "exclude-bpn"
        private const val INCLUDE_OFFER = "includeOffer"
        private const val BPN = "bpn"
        private const val SOURCE = "source"
    }
}
