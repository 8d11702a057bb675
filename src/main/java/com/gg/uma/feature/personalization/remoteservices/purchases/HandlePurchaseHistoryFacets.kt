/*
 * Requests purchase-history facets with a GET for a household id passed to the constructor, and
 * delivers a PurchaseHistoryFacetsResponse to the delegate. Unlike the other handlers here, it
 * does not read the id from UserPreferences, and its URL starts from xApiEnv.url. Headers combine
 * the common, auth and subscription-key pairs. returnResult and the two error parsers follow the
 * same success-or-JSON-parse-error pattern, and every org.json exception ends in the JSON-parse
 * code or message.
 */
package com.gg.uma.feature.personalization.remoteservices.purchases

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.mylist.model.PurchaseHistoryFacetsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * Appended to xApiEnv.url and followed directly by the hhid.
 */
private const val END_POINT = "/xapi/purchases/purchasehistory/facets/"

@Suppress("DEPRECATION")
class HandlePurchaseHistoryFacets(
    private val hhid: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryFacetsResponse>?,
) : NWHandlerBaseNetworkModule<PurchaseHistoryFacetsResponse>(delegate) {

    companion object {
        private val TAG = HandlePurchaseHistoryFacets::class.java.simpleName
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    /**
     * Example: hhid 42 gives xApiEnv.url + /xapi/purchases/purchasehistory/facets/42.
     */
    override fun getUrl(): String =
        Settings.getServerEnv().xApiEnv.url + END_POINT + hhid

    /**
     * Built from commonHeaders and getAuthHeaders rather than super.getHeaders, with the
     * personalization subscription key added last.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> =
            ArrayList(commonHeaders())
        headers.addAll(getAuthHeaders())
        headers.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.getServerEnv().personalizationEnv.subscriptionKey
            )
        )
        return headers
    }

    /**
     * Content goes to onSuccess, and a null body becomes a JSON-parse NetworkError with the HTTP
     * status, which is logged and passed to onError; a null delegate gets nothing.
     */
    override fun returnResult(res: BaseNetworkResult<PurchaseHistoryFacetsResponse>) {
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
            LogAdapter.error(
                TAG,
                error.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                true
            )
            delegate.onError(error)
        }

    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PurchaseHistoryFacetsResponse>) {
    }

    override suspend fun showError(networkError: NetworkError) {
    }

    /**
     * org.json's getString throws when message is absent, so such a body lands in the catch and
     * returns the JSON-parse text. A present message is returned as is, and a null error or body
     * also gives the JSON-parse text.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            if (error != null) {
                val strError = error.getErrorString()
                if (null != strError) {
                    val json = JSONObject(strError)
                    json.getString("message") ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                } else NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            } else NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (ex: Exception) {
            reportError(ex)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * A null body skips the let and gives the JSON-parse code. A body that is not JSON, or that
     * lacks errorCode, throws, is reported, and gives the same code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return try {
            if (error != null) {
                val strError = error.getErrorString()
                strError?.let { JSONObject(it).getString("errorCode") ?: error.httpStatus.toString() }
                    ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            } else NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (ex: Exception) {
            reportError(ex)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    override fun getResponseType(): Class<PurchaseHistoryFacetsResponse> = PurchaseHistoryFacetsResponse::class.java
}
