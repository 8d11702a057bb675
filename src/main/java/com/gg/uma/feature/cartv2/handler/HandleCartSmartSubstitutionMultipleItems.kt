/*
 * Requests replacements for several products at once with a POST to /multi-substitution and passes
 * the ProductSmartSubstitutionResponse to the delegate. It matches the single-item handler except
 * for the endpoint, the TAG and the bpns field in the body. A result without content becomes an
 * ERROR_JSON_PARSE NetworkError, so the delegate receives exactly one of onSuccess or onError.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

/**
 * Uses the Java simpleName, which is never null, so no fallback is needed; it labels both logs and
 * errors.
 */
private val TAG: String = HandleCartSmartSubstitutionMultipleItems::class.java.simpleName

private const val CART_MULTI_ITEM_SUBSTITUTION_END_POINT = "/multi-substitution"

class HandleCartSmartSubstitutionMultipleItems(
    private val request: ProductSubstitutionRequest, private val delegate: NWHandlerBaseNetworkModule.Delegate<ProductSmartSubstitutionResponse>
) : SubsHandlerBase<ProductSmartSubstitutionResponse>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getEndPoint() = CART_MULTI_ITEM_SUBSTITUTION_END_POINT

    override fun getErrorLabelName() = TAG

    /**
     * The API error code is always blank, so callers can rely only on the message.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    /**
     * Falls back to an empty message when the error or its errorString is null.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getRequestData(): String {
        // request.bpn is sent as bpns, not bpn, so the same ProductSubstitutionRequest field
        // carries several products here and one product in the single-item handler.
        val substitutionRequest = ProductSmartSubstitutionRequest(bpns = request.bpn, storeId = request.storeId, hhid = request.hhid, channel = request.channel, placement = request.placement, banner = request.banner)
        return Utils.toJson(substitutionRequest)
    }

    override fun getResponseType() = ProductSmartSubstitutionResponse::class.java

    /**
     * Passes the response to the delegate, or a JSON parse error when the response has no content.
     *
     * @param res - Network call result, may have success or error info.
     */
    override fun returnResult(res: BaseNetworkResult<ProductSmartSubstitutionResponse>) {
        // The whole result is logged through its toString before any branching.
        LogAdapter.debug(TAG, "cart substitution:$res")
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            // The NetworkError keeps the HTTP status and handlerErrorLabelName. A 200 response
            // with no parsed content is therefore still reported as a parse failure.
            val networkError = NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName
            )
            val outputJsonStr = Utils.toJson(res)
            LogAdapter.error(TAG, networkError.logErrorResponse(outputJsonStr, "returnResult"), true)
            delegate.onError(networkError)
        }
    }
}
