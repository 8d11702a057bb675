/*
 * Requests products similar to a given product, adding paging, faceting, product, visitor and
 * customer identifiers to the base handler's parameters. The visitor and customer ids are read
 * once in init from app-context storage, so later changes are not seen by this instance.
 * getAPIErrorMessage stores the error it receives in baseNetworkError, and the global error
 * tracking config reuses that field. Its message therefore depends on getAPIErrorMessage having
 * run with the error first. A response is valid when its numFound is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import org.json.JSONObject

class HandleSimilarProducts(
    private val bnp: String,
    private val startIndex: Int,
    private val endIndex: Int,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>?
) : HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {

    /**
     * Holds the last error given to getAPIErrorMessage; while it is still null, the tracking
     * message is the JSON-parse message.
     */
    var baseNetworkError: BaseNetworkError? = null

    private var absVisitorId: String = ""

    private var customerUUID: String = ""

    init {
        customerUUID = UserPreferences(Settings.GetSingltone().getAppContext()).safeCustUuID.toString()
        absVisitorId = UAELocalStorage(Settings.GetSingltone().getAppContext()).fetchAbsVisitorId()
    }

    override fun getAdditionalParameters(): MutableList<Pair<String, String>> {
        return mutableListOf(
            "start" to startIndex.toString(),
            "rows" to endIndex.toString(),
            "facet" to "true",
            "bpn" to bnp,
            "visitorId" to absVisitorId,
            "uuid" to customerUUID,
            "sort" to ""
        )
    }

    override fun isValidResponse(response: ProductsByBloomReachResponse?): Boolean = response?.response?.numFound != null

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        baseNetworkError = error
        try {
            error?.getErrorString()?.let { errorString ->
                val json = JSONObject(errorString)
                // The body's errorMessage field is used when present; valid JSON without it yields
                // the service-problem message.
                if (json.has("errorMessage")) {
                    return json.getString("errorMessage")
                }
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        } catch (e: Exception) {
            // A parse failure is reported and then falls through to the JSON-parse message, which
            // a null error or body also yields.
            reportError(e)
        }
        return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(page = "product-details",
            feature = "relatedproducts-carousel",
            apiName = "relatedProducts",
            medium = "alert",
            globalError = true,
            errorMessage = getAPIErrorMessage(baseNetworkError),
        )
    }

    override fun getEndPoint(): String {
        return "/xapi/v1/aisles/similar-products"
    }

    override fun getResponseType(): Class<ProductsByBloomReachResponse> {
        return ProductsByBloomReachResponse::class.java
    }
}
