/*
 * Describes one POST call to the aisle-feedback endpoint for the network module's NWHandler. The
 * URL is the base URL with a fixed path appended, the body is the request object turned into JSON
 * by Gson, and the headers are passed through as given. Outcomes go to the suspending delegate
 * from the suspend callbacks and to the plain delegate from the others. Both delegates are
 * optional, so an outcome whose delegate was not supplied is dropped. Each error is wrapped in a
 * NetworkErrorWrapper tagged with this handler's label.
 */
package com.obdaria.listservices.api

import com.obdaria.listservices.model.aislefeedback.MyListAisleFeedbackRequest
import com.obdaria.listservices.model.aislefeedback.MyListAisleFeedbackResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

/**
 * getUrl appends this path to baseUrl as-is, adding or trimming no slash.
 */
private const val MY_LIST_AISLE_FEEDBACK_END_POINT = "/nc/emmd/service/sba/aislefeedback"

/**
 * The first and last parameters have defaults and the rest do not, so callers omitting a delegate
 * must use named arguments.
 */
internal class MyListAisleFeedBackHandler(
    private val suspendedDelegate: SuspendedDelegate<MyListAisleFeedbackResponse>? = null,
    private val baseUrl: String,
    private val headers: List<Pair<String, String>>,
    private val requestData: MyListAisleFeedbackRequest,
    private val delegate: BaseDelegate<MyListAisleFeedbackResponse>? = null
) : NWHandler<MyListAisleFeedbackResponse>() {
    override fun getUrl(): String {
        return baseUrl+MY_LIST_AISLE_FEEDBACK_END_POINT
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Builds a new Gson on every call and serialises requestData as it stands at that moment.
        return Gson().toJson(requestData)
    }

    /**
     * Also used as the tag on every error wrapper, so error consumers can tell which call failed.
     */
    override fun getErrorLabelName(): String {
        return "MyListAisleFeedBackHandler"
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // Copies the error text and HTTP status from the network error into the wrapper, then sets
        // its tag before handing it on.
        suspendedDelegate?.onError(NetworkErrorWrapper(error.errorString, "",error.httpStatus).apply {
            tag = getErrorLabelName()
        })
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MyListAisleFeedbackResponse>) {
        // Passes outputContent on unchanged; this handler does no checking or mapping of the
        // response.
        suspendedDelegate?.onSuccess(res.outputContent)
    }

    override fun returnResult(res: BaseNetworkResult<MyListAisleFeedbackResponse>) {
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
     * Tells NWHandler which class to parse the response body into.
     */
    override fun getResponseType(): Class<MyListAisleFeedbackResponse> {
        return MyListAisleFeedbackResponse::class.java
    }
}
