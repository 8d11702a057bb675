/*
 * Sets up the network request for the waiting-room status JSON: it builds the URL from the current
 * server environment's banner host, adds the common, content-type and session-token headers, and
 * names WaitingRoomResponse as the response class. Outcomes reach the caller only through the
 * optional delegate, so with a null delegate both results and errors are dropped.
 */
package com.gg.uma.feature.waitingroom.network

import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomResponse
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings

class HandleGetWaitingRoomResponse(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<WaitingRoomResponse>? = null
) : NWHandler<WaitingRoomResponse>() {

    private val TAG = "HandleGetWaitingRoomResponse"

    private val waitingRoomEndPoint = "/vp/wr-mobile-status.json"

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = NWHandlerBaseNetworkModule.commonHeaders()

        // Spreads the common headers into a new mutable list, so the appends below do not change
        // the list that commonHeaders() returned.
        val nonNullHeaders = mutableListOf<Pair<String, String>>(* headers.toTypedArray())
        nonNullHeaders.add(Pair("Content-Type", "application/json"))
        // The auth header is added only when a session token exists. Without a token, only the
        // common and content-type headers are sent.
        UserSession.token?.let {
            nonNullHeaders.add(Pair(it.headerName, it.headerValue))
        }
        return nonNullHeaders
    }

    override fun getUrl(): String {
        // The endpoint already starts with "/", so it is joined to the host with no separator.
        val baseUrl = Settings.getServerAemEnv().bannerHost
        return "${baseUrl}$waitingRoomEndPoint"
    }

    override fun returnError(error: BaseNetworkError) {
        // Only the error text and HTTP status are kept. The error code and source are left as
        // empty strings.
        val networkError = NetworkError("", error.errorString, error.httpStatus, "")
        delegate?.onError(networkError)
    }

    override fun returnResult(res: BaseNetworkResult<WaitingRoomResponse>) {
        val responseModel = res.outputContent
        // A null parsed body is reported as a JSON-parse error that keeps the HTTP status, never
        // as a success.
        if (responseModel != null) {
            delegate?.onSuccess(responseModel)
        } else {
            delegate?.onError(NetworkError(errorCode = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, errorString = NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, httpStatusCode = res.httpStatusCode, errorSource = ""))
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString.orEmpty()
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * This is always empty, so no API error code is ever reported from this handler.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getResponseType(): Class<WaitingRoomResponse> {
        return WaitingRoomResponse::class.java
    }
}
