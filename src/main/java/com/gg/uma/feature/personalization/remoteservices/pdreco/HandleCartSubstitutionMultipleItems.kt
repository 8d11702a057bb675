/*
 * Fetches substitution suggestions for several cart items in one call to the multi-substitution
 * path on the current environment's xApi base. Like the single-item handler, it takes its query
 * values from the request it was built with. It sends the common headers plus the personalization
 * subscription key. When the result arrives, returnResult sends a decoded body to the delegate's
 * onSuccess. A missing body becomes a JSON-parse NetworkError, which is logged and sent to
 * onError.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val TAG = "HandleCartSubstitutionMultipleItems"
private const val CART_SUBSTITUTION_END_POINT = "/xapi/pdreco/multi-substitution"
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"

class HandleCartSubstitutionMultipleItems(
    private val request: ProductSubstitutionRequest,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MultipleSubstitutionResponse>,
) : NWHandlerBaseNetworkModule<MultipleSubstitutionResponse>(delegate) {

    override fun getResponseType(): Class<MultipleSubstitutionResponse> =
        MultipleSubstitutionResponse::class.java

    override fun getUrl() = Settings.getServerEnv().xApiEnv.url + CART_SUBSTITUTION_END_POINT

    override fun getQueryParameters(): List<Pair<String, String>> {
        return buildList {
            // The key is bpns, but its value is the same request.bpn field that the single-item
            // handler sends as bpn. No substituteBpn or placement is sent here. availabilityCheck
            // is added on every call.
            add(Pair("bpns", request.bpn))
            add(Pair("storeId", request.storeId))
            add(Pair("hhid", request.hhid))
            add(Pair("channel", request.channel))
            add(Pair("availabilityCheck", request.availabilityCheck))
            add(Pair("bruid", request.bruId))
            add(Pair("pageurl", request.pageUrl))
            add(Pair("banner", request.banner))
        }
    }

    override fun returnResult(res: BaseNetworkResult<MultipleSubstitutionResponse>) {
        LogAdapter.debug(TAG, "cart substitution:$res")
        // Whatever the HTTP status, a null body is reported as a JSON-parse error that still
        // carries the status code. For example, a 204 with no content reaches onError, not
        // onSuccess.
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            val error = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
            // Unlike the single-item handler, only the error code and message go to the log, not
            // the serialized result, and the tag is a literal string rather than TAG.
            error.apply {
                LogAdapter.error("HandleCartSubstitutionMultipleItems", "CartSubstitutionMultipleItems ${this.errorCode} ${this.errorString} CartSubstitutionMultipleItems API failed - getSubstitutionForAllCartItem", true)
            }
            delegate.onError(error)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // A null error or a null errorString gives an empty string.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        // Always an empty string, whatever error is passed.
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
