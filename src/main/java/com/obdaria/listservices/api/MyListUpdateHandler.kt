/*
 * Sends the changed list items to the update endpoint as a POST, with the request turned into JSON
 * by Gson, the store id as a query parameter and the headers as given. A result arrives on one of
 * two paths: the plain callbacks report to delegate and the suspend ones to suspendedDelegate, so
 * a path whose delegate is null reports nothing. A delivered response whose first error has a
 * non-blank message is reported as an error with that message, its code and the HTTP status.
 * Otherwise the response content, which may be null, is reported as success.
 */
package com.obdaria.listservices.api

import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.obdaria.listservices.model.update.MyListUpdateResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

/**
 * POSTs the changed list items of a store. The first error of the response turns a delivered
 * response into an error, like the first item message does for the delete handler.
 */
class MyListUpdateHandler(
    private val baseUrl: String,
    private val headers: List<Pair<String, String>>,
    private val requestData: MyListUpdateOrDeleteRequest,
    private val storeId: String,
    private val delegate: BaseDelegate<MyListUpdateResponse>? = null,
    private val suspendedDelegate: SuspendedDelegate<MyListUpdateResponse>? = null
) : NWHandler<MyListUpdateResponse>() {

    override fun getUrl() = baseUrl + MY_LIST_UPDATE_END_POINT

    /**
     * Gives one query pair, for example storeId=1234 when storeId is "1234".
     */
    override fun getQueryParameters() = mutableListOf(STORE_ID to storeId)

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getRequestData() = Gson().toJson(requestData)

    /**
     * The tag on every error wrapper comes from here, so errors read "MyListUpdateHandler"
     * whichever path they take.
     */
    override fun getErrorLabelName() = this::class.java.simpleName

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // A transport failure has no API error code, so the code is left empty.
        suspendedDelegate?.onError(
            NetworkErrorWrapper(
                error.errorString,
                "",
                error.httpStatus
            ).apply { tag = errorLabelName }
        )
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MyListUpdateResponse>) {
        val firstError = res.outputContent?.errors?.firstOrNull()
        // Only the first entry is checked: with errors [{msg: ""}, {msg: "x"}] the blank first
        // message makes the call a success.
        if (!firstError?.msg.isNullOrBlank()) {
            suspendedDelegate?.onError(
                NetworkErrorWrapper(
                    firstError?.msg.orEmpty(),
                    firstError?.code,
                    res.httpStatusCode
                ).apply { tag = errorLabelName }
            )
        } else {
            suspendedDelegate?.onSuccess(res.outputContent)
        }
    }

    override fun returnResult(res: BaseNetworkResult<MyListUpdateResponse>) {
        val firstError = res.outputContent?.errors?.firstOrNull()
        if (!firstError?.msg.isNullOrBlank()) {
            delegate?.onError(
                NetworkErrorWrapper(
                    firstError?.msg.orEmpty(),
                    firstError?.code,
                    res.httpStatusCode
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

    /**
     * No code is read from failures, and a null errorString becomes "".
     */
    override fun getAPIErrorCode(error: BaseNetworkError): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError): String = error.errorString ?: ""

    override fun getHeaders() = headers

    override fun getResponseType() = MyListUpdateResponse::class.java
}

private const val MY_LIST_UPDATE_END_POINT = "/Clipping1/services/update/items"
private const val STORE_ID = "storeId"
