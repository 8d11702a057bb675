/*
 * Requests companion offers for one store with a GET, taking the URL and headers from OfferEnv and
 * sending the store id as the storeId query parameter. The base network class receives this
 * handler's delegate and context, calls these overrides to build the request, and then calls one
 * of the suspended result or error callbacks. Those callbacks turn the outcome into a call on the
 * delegate: onSuccess with the parsed response, or onFailure with a NetworkError. The
 * non-suspended returnResult and returnError only log.
 */
package com.gg.uma.feature.deals.handler

import android.content.Context

import com.gg.uma.api.model.companion_offer.CompanionOfferResponse
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

import kotlin.Pair

class HandlerCompanionOffer(
    private val storeId: String,
    private val delegate: SuspendedDelegate<@JvmSuppressWildcards CompanionOfferResponse>,
    context: Context,
) : UMAHandlerBaseNetwork<CompanionOfferResponse>(true, delegate, context) {
    override fun getResponseType(): Class<CompanionOfferResponse> {
        return CompanionOfferResponse::class.java
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = OfferEnv.getHeaders()
        LogAdapter.debug(TAG, "getHeaders:$headers")
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Holds a single pair, so a store id of "123" yields the pair storeId to "123".
        val queryParameters: MutableList<Pair<String, String>> = ArrayList()
        queryParameters.add(QUERY_PARAM_STORE_ID to storeId)
        LogAdapter.debug(TAG, "getQueryParameters:$queryParameters")
        return queryParameters
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<CompanionOfferResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        // The base handling runs first, and only then is the parsed body checked and passed on to
        // the delegate.
        super.returnSuspendedResult(res)
        val output: CompanionOfferResponse? = res.outputContent
        // A null outputContent counts as a parsing failure. The whole result is logged as JSON and
        // the delegate receives onFailure, so onSuccess is never called with null.
        if (output == null) {
            val nwError =
                NetworkError(
                    "parsingError",
                    "",
                    1002,
                    handlerErrorLabelName,
                )
            LogAdapter.error(TAG, nwError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            delegate.onFailure(nwError)
        } else {
            delegate.onSuccess(output)
        }
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        // Copies the error string and HTTP status into a NetworkError labelled for this handler,
        // so the delegate sees the status code as received.
        val nwError =
            NetworkError(
                error.errorString,
                "",
                error.httpStatus,
                handlerErrorLabelName,
            )
        delegate.onFailure(nwError)
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    override fun getUrl(): String {
        return OfferEnv.getUrl()
    }

    /**
     * The code and the message below both come from errorString, and a null error gives an empty
     * string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    /**
     * Returns the same fixed label whatever error occurred.
     */
    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return "getErrorLabelName"
    }

    public override fun returnResult(res: BaseNetworkResult<CompanionOfferResponse?>) {
        LogAdapter.debug(TAG, "returnResult - $res")
    }

    companion object {
        private const val TAG = "HandlerCompanionOffer"
        private const val QUERY_PARAM_STORE_ID = "storeId"
    }
}
