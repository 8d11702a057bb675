/*
 * Sends a POST that deletes list items for one store, optionally all of them, and reports the
 * outcome to a suspending or a callback delegate. An HTTP success is checked again: a non-blank
 * message on the first returned item is turned into an error that carries that item's statusCode
 * and the HTTP status code. Otherwise the whole response is passed on as success. Transport errors
 * are wrapped with an empty second argument and tagged with the class's simple name.
 */
package com.obdaria.listservices.api

import com.obdaria.listservices.model.delete.MyListDeleteResponse
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

class MyListDeleteHandler(
    private val suspendedDelegate: SuspendedDelegate<MyListDeleteResponse>? = null,
    private val baseUrl: String,
    private val headers: List<Pair<String, String>>,
    private val requestData: MyListUpdateOrDeleteRequest,
    private val storeId: String,
    private val isDeleteAll: Boolean,
    private val delegate: BaseDelegate<MyListDeleteResponse>? = null
) : NWHandler<MyListDeleteResponse>() {

    override fun getUrl() = baseUrl + MY_LIST_DELETE_END_POINT

    /**
     * The list is mutable so "all" can be appended only when isDeleteAll holds; storeId "12" with
     * isDeleteAll gives [storeId=12, all=y].
     */
    override fun getQueryParameters() =
        mutableListOf(STORE_ID to storeId).apply { if (isDeleteAll) add(ALL_ITEMS to Y) }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getRequestData() = Gson().toJson(requestData)

    override fun getErrorLabelName() = this::class.java.simpleName

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        suspendedDelegate?.onError(
            NetworkErrorWrapper(
                error.errorString,
                "",
                error.httpStatus
            ).apply { tag = errorLabelName }
        )
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MyListDeleteResponse>) {
        // Only the first item's message is inspected; later items never affect the outcome.
        val message = res.outputContent?.items?.firstOrNull()?.message
        // In this branch the fourth argument always evaluates to false, because the message is
        // already known to be non-blank.
        if (!message.isNullOrBlank()) {
            suspendedDelegate?.onError(
                NetworkErrorWrapper(
                    message,
                    res.outputContent?.items?.firstOrNull()?.statusCode,
                    res.httpStatusCode,
                    res.outputContent?.items?.firstOrNull()?.message.isNullOrEmpty()
                ).apply { tag = errorLabelName }
            )
        } else {
            suspendedDelegate?.onSuccess(res.outputContent)
        }
    }

    /**
     * This applies the same first-item message rule as returnSuspendedResult, but reports to the
     * callback delegate.
     */
    override fun returnResult(res: BaseNetworkResult<MyListDeleteResponse>) {
        val message = res.outputContent?.items?.firstOrNull()?.message
        if (!message.isNullOrBlank()) {
            delegate?.onError(
                NetworkErrorWrapper(
                    message,
                    res.outputContent?.items?.firstOrNull()?.statusCode,
                    res.httpStatusCode,
                    res.outputContent?.items?.firstOrNull()?.message.isNullOrEmpty()
                ).apply { tag = errorLabelName }
            )
        } else {
            delegate?.onSuccess(res.outputContent)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(
            NetworkErrorWrapper(
                error.errorString,
                "",
                error.httpStatus
            ).apply { tag = errorLabelName }
        )
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getHeaders() = headers

    override fun getResponseType() = MyListDeleteResponse::class.java
}

/**
 * These constants are private to this file, so STORE_ID does not clash with the same-named
 * constant in the clip handler.
 */
private const val MY_LIST_DELETE_END_POINT = "/Clipping1/services/delete/items"
private const val STORE_ID = "storeId"
private const val ALL_ITEMS = "all"
private const val Y = "y"
