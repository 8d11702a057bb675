/*
 * Fetches substitution suggestions for one cart item and passes the decoded response, or an error,
 * to a delegate. The class fills in the hooks of the shared network module: the URL is the current
 * environment's xApi base plus the substitution path, query parameters come from the request it
 * was built with, and headers are the common set plus a subscription key. In returnResult a body
 * goes to onSuccess, and a missing body becomes a JSON-parse NetworkError that is logged and sent
 * to onError.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

private const val TAG = "HandleCartItemSubstitution"
private const val CART_SUBSTITUTION_END_POINT = "/xapi/pdreco/substitution"
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"

class HandleCartItemSubstitution(
    private val request: ProductSubstitutionRequest,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ProductSubstitutionResponse>,
) : NWHandlerBaseNetworkModule<ProductSubstitutionResponse>(delegate) {

    override fun getResponseType(): Class<ProductSubstitutionResponse> =
        ProductSubstitutionResponse::class.java

    override fun getUrl() = Settings.getServerEnv().xApiEnv.url + CART_SUBSTITUTION_END_POINT

    override fun getQueryParameters(): List<Pair<String, String>> {
        return buildList {
            add(Pair("bpn", request.bpn))
            // substituteBpn is the only optional parameter: when it is null or empty the key is
            // left out rather than sent blank. Every other pair is always added, in this order.
            if (!request.substituteBpn.isNullOrEmpty()) add(Pair("substituteBpn", request.substituteBpn))
            add(Pair("storeId", request.storeId))
            add(Pair("hhid", request.hhid))
            add(Pair("placement", request.placement))
            add(Pair("channel", request.channel))
            add(Pair("bruid", request.bruId))
            add(Pair("pageurl", request.pageUrl))
            add(Pair("banner", request.banner))
        }
    }

    override fun returnResult(res: BaseNetworkResult<ProductSubstitutionResponse>) {
        LogAdapter.debug(TAG, "cart substitution:$res")
        // A null outputContent counts as a parse failure whatever the HTTP status. The status code
        // still goes into the error, so the delegate can tell a 200 with an unreadable body from,
        // say, a 500.
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            val error = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
            // The whole result is serialized to JSON for the log entry.
            error.logErrorResponse(Utils.toJson(res), "returnResult").apply {
                LogAdapter.error(TAG, this, true)
            }
            delegate.onError(error)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // A null error or a null errorString both give an empty string, never null.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        // Always empty, so no API error code is ever reported.
        return ""
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return buildList {
            addAll(NWHandlerBaseNetworkModule.commonHeaders()) // Fetching common pairs from the companion object
            add(
                Pair(
                    OCP_APIM_SUBSCIPTION_KEY,
                    Settings.getServerEnv().personalizationEnv.subscriptionKey
                )
            )
        }
    }

    override fun getErrorLabelName(): String {
        return TAG
    }
}
