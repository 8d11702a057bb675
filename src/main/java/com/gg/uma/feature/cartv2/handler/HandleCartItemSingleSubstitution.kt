/*
 * Asks a substitution service, through a POST to /single-substitution, for replacements for one
 * product and hands the ProductSmartSubstitutionResponse to the delegate. getRequestData maps the
 * caller's ProductSubstitutionRequest into the service's request model. returnResult turns a
 * result without content into a JSON parse error, so the delegate gets either onSuccess or
 * onError. The API error code is always blank, and the message comes from the network error's
 * text.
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
 * simpleName is nullable in Kotlin, so the elvis keeps TAG a non-null String for logging and error
 * labels.
 */
private val TAG = HandleCartItemSingleSubstitution::class.simpleName ?: ""

private const val CART_SUBSTITUTION_END_POINT = "/single-substitution"

class HandleCartItemSingleSubstitution(
    private val request: ProductSubstitutionRequest, private val delegate: NWHandlerBaseNetworkModule.Delegate<ProductSmartSubstitutionResponse>
) : SubsHandlerBase<ProductSmartSubstitutionResponse>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getEndPoint() = CART_SUBSTITUTION_END_POINT

    override fun getErrorLabelName() = TAG

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    /**
     * A null error and a null errorString both give an empty message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getRequestData(): String {
        // Here request.bpn is sent as bpn. The multi-item handler sends the same field as bpns
        // instead.
        val substitutionRequest = ProductSmartSubstitutionRequest(bpn = request.bpn, storeId = request.storeId, hhid = request.hhid, channel = request.channel, placement = request.placement, banner = request.banner)
        return Utils.toJson(substitutionRequest)
    }

    override fun getResponseType() = ProductSmartSubstitutionResponse::class.java

    /**
     * Passes the response to the delegate, or a JSON parse error when the response has no content.
     *
     * @param res - Network call result, may have success or error info.
     */
    override fun returnResult(res: BaseNetworkResult<ProductSmartSubstitutionResponse>) {
        LogAdapter.debug(TAG, "cart substitution:$res")
        // Only a null outputContent counts as failure. Whatever its HTTP status, a result with no
        // content reaches onError as ERROR_JSON_PARSE carrying that status code.
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            val networkError = NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName
            )
            // The whole result is serialized for the error log so the failing response can be
            // inspected.
            val outputJsonStr = Utils.toJson(res)
            LogAdapter.error(TAG, networkError.logErrorResponse(outputJsonStr, "returnResult"), true)
            delegate.onError(networkError)
        }
    }
}
