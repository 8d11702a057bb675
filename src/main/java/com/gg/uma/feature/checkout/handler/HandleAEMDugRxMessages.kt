/*
 * Fetches the app message feed from the banner's AEM host as an AEMAppMessages object and hands it
 * to the delegate. The base network module builds the request address with getUrl and parses the
 * body into the type that getResponseType gives. It then passes the result to returnResult, which
 * sends a parsed body to onSuccess and reports anything else to onError as a JSON-parse error.
 */
package com.gg.uma.feature.checkout.handler

import com.gg.uma.feature.checkout.model.AEMAppMessages
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

private const val END_POINT = "/content/dam/data/mobile/edfeeds/appwebmessages.json"

class HandleAEMDugRxMessages (val delegate: NWHandlerBaseNetworkModule.Delegate<AEMAppMessages>? = null) : NWHandlerBaseNetworkModule<AEMAppMessages>(delegate) {
    companion object {
        private val TAG = HandleAEMDugRxMessages::class.java.simpleName
    }

    init {
        // Set in init, so the flag is already false before the base module makes any request.
        expectingAck = false
    }

    override fun getUrl(): String {
        return Settings.getBannerAEMHost() + END_POINT
    }

    override fun returnResult(res: BaseNetworkResult<AEMAppMessages>) {
        val result = res.outputContent
        // A null body counts as a parse failure. With no delegate, nothing is reported and nothing
        // is logged.
        if (result != null && delegate != null) {
            delegate.onSuccess(result)
        } else {
            delegate?.let {
                val error = NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName)
                // Logs the whole result as JSON along with the error, and the final true flag is
                // passed through to LogAdapter.
                LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnResult"), true)
                it.onError(error)
            }
        }
    }
    /**
     * Every API error maps to the same generic service-problem message, whatever the error holds.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    override fun getResponseType(): Class<AEMAppMessages> {
        return AEMAppMessages::class.java
    }
}
