/*
 * Fetches a household's purchase history for the bia-carousel placement as a
 * PurchaseHistoryResponse, through the shared network-module base class. Overrides supply the URL,
 * query parameters and headers, all built from UserPreferences and Settings at call time.
 * returnResult hands parsed content to the delegate, or turns a null body into a JSON-parse
 * NetworkError. getAPIErrorMessage and getAPIErrorCode pull message and errorCode out of a JSON
 * error body, falling back to fixed texts. isValidResponse and getAdobeGlobalErrorConfig add
 * response validation and error-tracking tags.
 */
package com.gg.uma.feature.personalization.remoteservices.purchases

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * Query-parameter names and values; the public ones are shared with other handlers in this
 * package, such as PLACEMENT in HandlerQuickBasket.
 */
const val BANNER = "banner"
const val EXCLUDE_CART_ITEMS = "excludeCartItems"
const val INCLUDE_OFFER = "includeOffer"
const val IS_HOME_PAGE = "isHomePage"
private const val MobileAndroidShop = "mobile-android-shop"
const val PLACEMENT = "placement"
const val PURCHASE_HISTORY_API_VERSION = "version"
private const val STORE_ID_QUERY_PARAM = "storeId"
private const val True = "true"
const val V2 = "v2"

/**
 * endpointType picks the URL template in getUrl, and queryParams are extra pairs appended after
 * the fixed ones; with a null delegate, results are dropped without any callback.
 */
class HandleAEMGetPurchaseHistory(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse>? = null,
    private var endpointType: EndpointType,
    private val queryParams: List<Pair<String, String>>? = null,
) : NWHandlerBaseNetworkModule<PurchaseHistoryResponse>(delegate) {

    companion object {
        private val TAG = HandleAEMGetPurchaseHistory::class.java.simpleName
    }

    interface Delegate<R> : ExternalNWDelegate {
        fun onSuccess(response: R)
    }

    init {
        setExpectingAck(false)
    }

    @Override
    override fun getUrl(): String {
        // The base URL and the hhid are read on every call, so a change to the environment or the
        // stored household applies to the next request.
        val baseURL = Settings.getServerEnv().getAEMEnv().xAPIBaseUrl
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        return when (endpointType) {
            // Example: the template /purchases/purchasehistory/products/%s with hhid 123 gives
            // baseURL + /purchases/purchasehistory/products/123.
            EndpointType.TYPE_LAST_ORDER_HHID -> baseURL + String.format(endpointType.getUrlType(), userPreferences.hhid)
            else -> baseURL + String.format("/purchases/%s/", endpointType.getUrlType()) + userPreferences.safeCustGuID
        }
    }

    /**
     * Fixed pairs come first (store id from preferences, excludeCartItems=true,
     * placement=UMA_BIA), then the constructor's extras. Keys are not deduplicated, so an extra
     * placement stays in the list beside the fixed one.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // This local list shadows the constructor property, which is why the append below must use
        // this.queryParams.
        val queryParams = mutableListOf<Pair<String, String>>()
        queryParams.add((Pair(STORE_ID_QUERY_PARAM, UserPreferences(Settings.GetSingltone().appContext).storeId)))
        queryParams.add(Pair(EXCLUDE_CART_ITEMS, True))
        queryParams.add(Pair(PLACEMENT, PersonalizationPlacement.UMA_BIA.value))
        this.queryParams?.let { queryParams.addAll(it) }
        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Starts from a copy of the base headers, so the three pairs below are added without
        // changing the list that super returned.
        val headers = mutableListOf(*super.getHeaders().toTypedArray())
        headers.add(Pair(HDR.APIM_TRACE.toString(), True))
        headers.add(Pair(HDR.X_SWY_CLIENT_ID.toString(), MobileAndroidShop))
        headers.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.getServerEnv().personalizationEnv.subscriptionKey
            )
        )
        return headers
    }

    /**
     * With a null delegate neither callback runs. With a delegate, a null body becomes a
     * JSON-parse error carrying the HTTP status, which is logged with the serialized result and
     * then passed to onError.
     */
    override fun returnResult(res: BaseNetworkResult<PurchaseHistoryResponse>) {
        val outputContent = res.getOutputContent()
        if (null != outputContent && null != delegate) {
            delegate.onSuccess(outputContent)
        } else if (null != delegate) {
            val error = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.getHttpStatusCode(),
                handlerErrorLabelName
            )
            LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            delegate.onError(error)
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PurchaseHistoryResponse>) {
    }

    override suspend fun showError(networkError: NetworkError) {
    }

    /**
     * Uses the JSON body's message field if present, otherwise the service-problem text; a null
     * error or body gives the JSON-parse text. Example: {"message":"Store closed"} returns Store
     * closed, while a non-JSON body throws in JSONObject, is reported, and also yields the
     * JSON-parse text.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            if (error != null) {
                val strError = error.getErrorString()
                if (null != strError) {
                    val json = JSONObject(strError)
                    if (json.has("message")) {
                        json.getString("message")
                    } else
                        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                } else NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            } else NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (ex: Exception) {
            reportError(ex)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Same parsing for errorCode, except that a JSON body without that key falls back to the HTTP
     * status as a string; for example, {"message":"x"} with status 404 returns 404.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return try {
            if (error != null) {
                val strError = error.getErrorString()
                if (null != strError) {
                    val json = JSONObject(strError)
                    if (json.has("errorCode")) {
                        json.getString("errorCode")
                    } else error.httpStatus.toString()
                } else NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            } else NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (ex: Exception) {
            reportError(ex)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * Only a response whose purchases is non-null counts as valid; a null response gives false
     * through the safe call.
     */
    override fun isValidResponse(response: PurchaseHistoryResponse?): Boolean {
        return null != response?.purchases
    }

    /**
     * Error-tracking tags for this call, with the page taken from the inherited pageName.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking = AdobeGlobalErrorTracking(
        page = pageName,
        feature = "bia-carousel",
        apiName = "fetchOrders",
        medium = "silent"
    )

    /**
     * Tells the base class which type to parse the response body into.
     */
    override fun getResponseType(): Class<PurchaseHistoryResponse> = PurchaseHistoryResponse::class.java
}
