/*
 * Base class for handlers that call the OSS services: it builds each request URL from the
 * environment's OSS base URL plus a subclass endpoint and adds the OSS headers to the base
 * headers. Results go one of two ways. The blocking path, returnResult, reports to the plain
 * delegate. The suspending paths, returnSuspendedResult and showError, report to the suspended
 * delegate. In both, a missing output is treated as a JSON parse error. Error bodies are read as
 * JSON to get the message and code, with fallbacks when the fields or the body are missing.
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
 * OSSHandlerBase is base class for all OSS Services handler classes, it has common network handling code
 * for all handlers.
 */
abstract class OSSHandlerBase<T>(delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null) :
    NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Set only by the secondary constructors and read only by the suspending paths, so a handler
     * built with a plain delegate gets no suspended callbacks.
     */
    private var suspendedDelegate: SuspendedDelegate<T>? = null

    /**
     * Starts as the constructor argument (also passed to the superclass) and is the only target of
     * returnResult.
     */
    var delegate: Delegate<T>? = delegate

    constructor(suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>?) : this() {
        this.suspendedDelegate = suspendedDelegate
    }

    // Only one delegate is kept: the plain delegate wins when both are given.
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

    companion object {
        private val TAG = OSSHandlerBase::class.java.simpleName
    }

    /**
     * Returns the request URL built from the server environment's OSS URL and the endpoint.
     *
     * @return request URL
     */
    override fun getUrl(): String {
        // Plain concatenation with no separator, so a base URL "A" and an endpoint "B" give "AB";
        // the endpoint must supply any slash it needs.
        return Settings.getServerEnv().ossEnv.url + getEndPoint()
    }

    abstract fun getEndPoint(): String

    /**
     * Only the suspended delegate hears about this error; a plain delegate is not called here.
     */
    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the superclass headers into a new list so the OSS headers are appended without
        // touching the list the superclass returned.
        val headers = ArrayList(super.getHeaders())

        headers.add(Pair(HDR.APIM_TRACE.toString(), "true"))
        headers.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().ossEnv.subscriptionKey))
        headers.add(Pair(HDR.X_SWY_CLIENT_ID.toString(), "mobile-android-shop"))

        return headers
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        // A null outputContent, such as a body that could not be parsed, is reported as
        // ERROR_JSON_PARSE with the HTTP status, and the whole result is logged as JSON.
        res.outputContent?.also { response ->
            suspendedDelegate?.onSuccess(response)
        } ?: run {
            suspendedDelegate?.onFailure(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).also {
                    LogAdapter.error(TAG, it.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
                }
            )
        }
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { response ->
            delegate?.onSuccess(response)
        } ?: run {
            // The value returned by onError is logged along with the serialized result.
            val result = delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                )
            )
            LogAdapter.error(TAG, "$result - returnResult, Response: ${Utils.toJson(res)}", true)
        }
    }

    /**
     * For a body {"errorMessage":"X"} this returns "X". For {"foo":1} with status 500 it returns
     * "500". A null error or body gives the parse-error message. A body that is not JSON throws,
     * and the exception is reported before the same fallback is returned.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            error?.errorString?.let {
                JSONObject(it).run {
                    if (has("errorMessage")) {
                        getString("errorMessage")
                    } else {
                        error.httpStatus.toString()
                    }
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Works like getAPIErrorMessage but reads "errorCode": a missing field falls back to the HTTP
     * status, and a null or non-JSON body falls back to the parse-error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return try {
            error?.errorString?.let {
                JSONObject(it).run {
                    if (has("errorCode")) {
                        getString("errorCode")
                    } else {
                        error.httpStatus.toString()
                    }
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }
}
