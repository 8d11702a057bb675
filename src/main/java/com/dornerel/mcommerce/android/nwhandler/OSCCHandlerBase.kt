/*
 * Serves as the base for handlers that call the OSCC environment from Settings. Requests target
 * that environment's url plus the subclass endpoint and add a subscription-key header. A handler
 * keeps a plain or a suspended delegate, and finished results go to whichever one is set. JSON
 * error bodies supply the error code and message, with the HTTP status or the JSON-parse entry as
 * fallbacks.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

abstract class OSCCHandlerBase<T>(
    delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null
) : NWHandlerBaseNetworkModule<T>(delegate) {
    companion object{
        private const val TAG = "OSCCHandlerBase"
    }
    /**
     * The two strings are joined with no separator, so the endpoint must carry any slash it needs:
     * "host/api" plus "/token" gives "host/api/token".
     */
    override fun getUrl(): String
        = Settings.getServerEnv().osccEnv.url + getEndPoint()

    abstract fun getEndPoint(): String

    var delegate: NWHandlerBaseNetworkModule.Delegate<T>? = delegate
    private var suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>? = null

    /**
     * With no plain delegate set, returnResult only logs, and results reach the suspended
     * callbacks instead.
     */
    constructor(suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>?) : this() {
        this.suspendedDelegate = suspendedDelegate
    }

    // Only one of the two delegates is kept; the plain delegate wins when both are given.
    constructor(
        delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null,
        suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>? = null
    ) : this(delegate) {
        if (delegate != null) {
            this.delegate = delegate
        } else {
            this.suspendedDelegate = suspendedDelegate
        }
    }

    /**
     * Copies the parent's headers into a new list before appending the APIM key header, so the
     * list returned by super is not changed here.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders()
        val mutableHeaders: MutableList<Pair<String, String>> = mutableListOf()
        mutableHeaders.addAll(headers)
        mutableHeaders.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), Settings.getServerEnv().osccEnv.subscriptionKey))
        return mutableHeaders
    }
    /**
     * Only the suspended delegate hears about errors; a plain delegate gets no call here.
     */
    override suspend fun showError(networkError: NetworkError) {
        this.suspendedDelegate?.onFailure(networkError)
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // Missing output content counts as a JSON-parse failure carrying the HTTP status and the
        // handler label. With no suspended delegate set, nothing happens, not even logging.
        if (res.outputContent != null && this.suspendedDelegate != null) {
            this.suspendedDelegate?.onSuccess(res.outputContent!!)
        }else if (this.suspendedDelegate != null) {
            val networkError = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
            LogAdapter.error(TAG,networkError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            this.suspendedDelegate?.onFailure(networkError)
        }
    }
    override fun returnResult(res: BaseNetworkResult<T>) {
        if (res.outputContent != null && this.delegate != null) {
            this.delegate?.onSuccess(res.outputContent!!)
            return
        }
        // Reached when the content is null or no plain delegate exists. The value onError returns
        // is used only in the log line below, which still runs when delegate is null and then logs
        // "null".
        val errorResult = this.delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
        )
        LogAdapter.error(TAG,"$errorResult - returnResult, Response: ${Utils.toJson(res)}", true)
    }
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            // A null error or errorString yields the JSON-parse message, and malformed text makes
            // JSONObject throw into the catch, which reports it and returns that same message.
            val errorJson =
                error?.errorString?.let { JSONObject(it) }
            val responseErrorMessage: String
            if (errorJson != null) {
                responseErrorMessage =
                    if (errorJson.has("errorMessage")) errorJson.getString(
                        "errorMessage"
                    ) else {
                        // For example, errorString {"errorCode":"E1"} with httpStatus 404 has no
                        // errorMessage key, so the message becomes "404".
                        error?.httpStatus.toString()
                    }
            } else {
                return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
            return responseErrorMessage
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }
    /**
     * Mirrors getAPIErrorMessage using the errorCode key, so {"errorCode":"E1"} gives "E1". The
     * JSON-parse code is returned for absent or malformed bodies.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            val errorJson =
                error?.errorString?.let { JSONObject(it) }
            val responseErrorCode: String
            if (errorJson != null) {
                responseErrorCode =
                    if (errorJson.has("errorCode")) errorJson.getString(
                        "errorCode"
                    ) else {
                        error?.httpStatus.toString()
                    }
            } else {
                return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            }
            return responseErrorCode
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }
}
