/*
 * Sends a POST to the store resolver with a search address as the JSON body, and delivers the
 * parsed StoresByAddressResponse to the optional delegate. The base network module asks this
 * handler for the URL, query, headers and body, then routes the outcome through returnResult. Each
 * request carries a request-id query value. The headers merge the base module's defaults with the
 * x-api environment headers, plus optional page and user entries. A reply with no body is turned
 * into a NetworkError, logged and sent to onError.
 */
package com.gg.uma.feature.fulfillment.handler

import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.fulfillment.model.StoresByAddressRequest
import com.gg.uma.feature.fulfillment.model.StoresByAddressResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

// Constants
private const val END_POINT = "/xapi/storeresolver/v2/storesByAddress"
private const val REQUEST_ID = "request-id"

private const val TAG = "HandleStoresByAddress"

/**
 * Network handler to resolve stores by address using the api endpoint
 * (/xapi/storeresolver/v2/storesByAddress).
 */
class HandleStoresByAddress(
    val delegate: NWHandlerBaseNetworkModule.Delegate<StoresByAddressResponse>? = null,
    val address: SearchAddress,
    private val pageFrom: String?, // the entry point or screen from which the call is being made (optional)
    private val userId: String? = null // logged-in user's id (optional)
) : NWHandlerBaseNetworkModule<StoresByAddressResponse>(delegate) {
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getUrl(): String {
        return "${Settings.getServerEnv().xApiEnv.url}$END_POINT"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // The request-id comes from Utils.getRandom13Numbers each time the query is built, rather
        // than from a value stored on the handler.
        return listOf(
            REQUEST_ID to Utils.getRandom13Numbers(),
        )
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Unlike the delivery resolver, the headers start from the base module's own list and then
        // append the environment headers, so both sets are sent. pageFrom adds a page header when
        // it is non-null, and userId adds a user header only when it is non-blank.
        val headers = super.getHeaders() as MutableList<Pair<String, String>>
        headers.addAll(Settings.getServerEnv().xApiEnv.headers)
        pageFrom?.let { headers.add(headerPageName to it) }
        userId?.takeIf { it.isNotBlank() }?.let {
            headers.add(headerUserId to it)
        }
        return headers
    }

    override fun getRequestData(): String {
        // The address is wrapped in StoresByAddressRequest and serialized with a new Gson instance
        // on every call.
        return Gson().toJson(
            StoresByAddressRequest(address),
        )
    }

    override fun returnResult(res: BaseNetworkResult<StoresByAddressResponse>) {
        // Same outcome rule as the delivery resolver: any body is success. Without a body, a 500
        // yields error code "500", and a 200 yields the generic service-problem code. The message
        // is the generic service-problem text either way.
        res.outputContent?.let { outPutContent -> delegate?.onSuccess(outPutContent) }
            ?: run {
                delegate?.onError(
                    NetworkError(
                        errorCode = if (res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                        errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                        httpStatusCode = res.httpStatusCode,
                        errorSource = handlerErrorLabelName,
                    ).also {
                        // The qualified name resolves to this file's private TAG,
                        // "HandleStoresByAddress".
                        LogAdapter.error(
                            com.gg.uma.feature.fulfillment.handler.TAG,
                            it.logErrorResponse(Utils.toJson(res), "returnResult"),
                            true,
                        )
                    },
                )
            }
    }

    override fun getErrorLabelName(): String {
        return com.gg.uma.feature.fulfillment.handler.TAG
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun getResponseType(): Class<StoresByAddressResponse> {
        return StoresByAddressResponse::class.java
    }
}
