/*
 * Builds SLoc request URLs by appending each subclass's endpoint to the SLoc base URL from the
 * server settings, and turns finished network results into delegate callbacks. A result with
 * parsed content goes to the delegate's onSuccess. A result without content is sent to onError as
 * a JSON-parse error carrying the HTTP status and the handler label, and is then logged.
 * getAPIErrorMessage reads a server error body to produce the message text.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * Base NW handler for SLoc network calls.
 * Used for non - suspended functions
 */

abstract class SLOCHandlerBase<T>(val delegate: NWHandlerBaseNetworkModule.Delegate<T>?) : NWHandlerBaseNetworkModule<T>(delegate) {

    companion object {
        private const val TAG = "SLOCHandlerBase"
        const val NO_STORES_FOUND = "NO_STORES_FOUND"
    }

    /**
     * The base URL is read from the current server environment on every call, so a changed
     * environment applies to the next request.
     */
    override fun getUrl(): String {
        return Settings.getServerEnv().sLocEnv.baseUrl + getEndPoint()
    }

    /**
     * Endpoint path appended to the SLoc base URL by the specific handler that's using this base handler
     */
    abstract fun getEndPoint(): String

    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { delegate?.onSuccess(it) } ?: run {
            // Whatever onError returns is only put into the log line below; it is not used for
            // anything else.
            val errorResult = delegate?.onError(NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode, this.handlerErrorLabelName))
            LogAdapter.error(TAG, "$errorResult - returnResult, Response: ${Utils.toJson(res)}", true)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            // Example: an errorString of {"errorMessage":"Bad zip"} returns "Bad zip"; {"code":1}
            // returns the HTTP status as text, such as "404".
            error?.errorString?.let {
                val jObjError = JSONObject(it)
                if (jObjError.has("errorMessage")) {
                    val message: String = jObjError.getString("errorMessage")
                    return message
                } else return error.httpStatus.toString()
            }
            // Reached only when the error or its errorString is null.
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            // A body that is not valid JSON makes the JSONObject constructor throw; it is reported
            // and the parse-error message is returned instead.
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }
}
