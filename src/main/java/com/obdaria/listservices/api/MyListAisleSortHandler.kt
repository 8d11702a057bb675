/*
 * Describes one POST call to the aisle-sort endpoint for the network module's NWHandler. The full
 * URL joins the base URL and a fixed path, the body is the sort request serialised by Gson, and
 * the headers are returned exactly as passed in. Results and errors reach the suspending delegate
 * from the suspend callbacks and the callback delegate from the others. Either delegate may be
 * null, in which case that outcome goes nowhere. Errors are wrapped in NetworkErrorWrapper and
 * tagged with this handler's label.
 */
package com.obdaria.listservices.api

import com.obdaria.listservices.model.aisle.MyListAisleSortRequest
import com.obdaria.listservices.model.aisle.MyListAisleSortResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

/**
 * Joined to baseUrl as-is in getUrl; no separator is added.
 */
private const val MY_LIST_AISLE_SORT_END_POINT = "/nc/emmd/service/sba/aislesort"

/**
 * The delegates default to null while the middle parameters are required, so named arguments are
 * needed when leaving one out.
 */
internal class MyListAisleSortHandler(
    private val suspendedDelegate: SuspendedDelegate<MyListAisleSortResponse>? = null,
    private val baseUrl:String,
    private val headers: List<Pair<String, String>>,
    private val requestData: MyListAisleSortRequest,
    private val delegate: BaseDelegate<MyListAisleSortResponse>? = null
) : NWHandler<MyListAisleSortResponse>() {
    override fun getUrl(): String {
        return baseUrl+MY_LIST_AISLE_SORT_END_POINT
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Serialises requestData with a fresh Gson on every call, so later changes to the request
        // object appear in the body.
        return Gson().toJson(requestData)
    }

    /**
     * Set as the tag on each error wrapper so failures from this call can be told apart.
     */
    override fun getErrorLabelName(): String {
        return "MyListAisleSortHandler"
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // The wrapper takes the error text and HTTP status from the network error, and its tag is
        // set before the delegate receives it.
        suspendedDelegate?.onError(NetworkErrorWrapper(error.errorString, "",error.httpStatus).apply {
            tag = getErrorLabelName()
        })
    }

    /**
     * Forwards outputContent untouched to the suspending delegate.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MyListAisleSortResponse>) {
        suspendedDelegate?.onSuccess(res.outputContent)
    }

    override fun returnResult(res: BaseNetworkResult<MyListAisleSortResponse>) {
        delegate?.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(NetworkErrorWrapper(error.errorString, "",error.httpStatus).apply {
            tag = getErrorLabelName()
        })
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    /**
     * NWHandler parses the response body into this class.
     */
    override fun getResponseType(): Class<MyListAisleSortResponse> {
       return MyListAisleSortResponse::class.java
    }
}
