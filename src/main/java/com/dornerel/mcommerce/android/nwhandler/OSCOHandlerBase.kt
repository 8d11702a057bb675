/*
 * Builds requests for two order services and delivers their results. The URL is the base URL for
 * the service id plus the endpoint, and the environment's headers are added to the parent's.
 * Parsed content goes either to a callback delegate, which can be delayed on the main looper, or
 * to a suspended delegate, which is delayed with a coroutine delay. A result with no content
 * becomes a JSON-parse NetworkError, which is logged. Server error bodies are read as JSON for
 * errorMessage and errorCode, with the HTTP status or parse-error constants as fallbacks.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.os.Handler
import android.os.Looper
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.delay
import org.json.JSONObject

abstract class OSCOHandlerBase<T>(
    val delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null,
    private val delayInMillis: Long? = null
) : NWHandlerBaseNetworkModule<T>(delegate) {
    /**
     * Set only by the secondary constructor; while it is null, the suspend result and error paths
     * deliver nothing.
     */
    private var suspendedDelegate: SuspendedDelegate<T>? = null

    /**
     * Open so a subclass can supply a delay even when built with the secondary constructor, which
     * passes a null delay.
     */
    open fun getDelayInMillis(): Long? = delayInMillis

    companion object {
        private const val TAG = "OSCOHandlerBase"
        const val OSCO_ORDER_SUMMARY_SERVICE = 1
        const val OSCO_ORDER_CANCEL_SERVICE = 2
    }

    abstract fun getService(): Int
    abstract fun getEndPoint(): String
    protected override fun getUrl(): String
        {
            // An unknown service id is logged and gives an empty base, so the URL is just the
            // endpoint; for example, service 3 with endpoint "/x" gives "/x".
            val oscoEnv = Settings.getServerEnv().oscoEnv
            val baseUrl = when (getService()) {
                OSCO_ORDER_SUMMARY_SERVICE -> oscoEnv.orderSummaryUrl
                OSCO_ORDER_CANCEL_SERVICE -> oscoEnv.orderCancelUrl
                else -> {
                    LogAdapter.error(
                        oscoEnv.javaClass.simpleName,
                        "The service should be either OSCO_ORDER_SUMMARY_SERVICE or OSCO_ORDER_CANCEL_SERVICE"
                    )
                    ""
                }
            }
            return baseUrl + getEndPoint()
        }

    constructor(suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>?) : this(
        null, null
    ) {
        this.suspendedDelegate = suspendedDelegate
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The parent's headers are copied into a new list, so adding the environment headers
        // leaves the parent's list unchanged.
        val headers = ArrayList(super.getHeaders())
        headers.addAll(Settings.getServerEnv().oscoEnv.headers)
        return headers
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { outputContent ->
            getDelayInMillis()?.let {
                // Suspends the calling coroutine, so success arrives late without blocking a
                // thread.
                delay(it)
            }
            suspendedDelegate?.onSuccess(outputContent)
            // Returns early so a successful result never reaches the failure path below.
            return
        }
        // The parse error is built and logged only when a suspended delegate exists to receive it.
        suspendedDelegate?.let {
            val error = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode, handlerErrorLabelName
            )
            LogAdapter.error(
                TAG,
                error.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true
            )
            it.onFailure(error)
        }
    }

    override suspend fun showError(networkError: NetworkError) {
        // Errors go only to the suspended delegate; the callback delegate is not told.
        suspendedDelegate?.onFailure(networkError)
    }

    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { outputContent ->
            val delay = getDelayInMillis()
            if (delay != null) {
                // Runs the success callback on the main thread after the delay, whichever thread
                // this method runs on.
                Handler(Looper.getMainLooper()).postDelayed({
                    delegate?.onSuccess(outputContent)
                }, delay)
            } else {
                delegate?.onSuccess(outputContent)
            }
        } ?: run {
            // Reached when there is no content, or no delegate to deliver it to without a delay
            val errorResult = delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode, handlerErrorLabelName
                )
            )
            // Logs what onError returned together with the response JSON; with no delegate, that
            // value is null.
            LogAdapter.error(TAG, "$errorResult - returnResult, Response: ${Utils.toJson(res)}", true)
        }
    }

    /**
     * For a body of {"errorMessage":"x"} this returns "x", and for {"a":1} with status 404 it
     * returns "404". Malformed JSON is caught, reported, and gives the parse-error message.
     */
    override fun getAPIErrorMessage(serverError: BaseNetworkError?): String? {
        return try {
            val errorString = serverError?.errorString
            if (errorString != null) {
                val serverResponse = JSONObject(errorString)
                if (serverResponse.has("errorMessage")) {
                    serverResponse.getString("errorMessage")
                } else {
                    serverError?.httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Works like getAPIErrorMessage but reads the errorCode key and falls back to the parse-error
     * code.
     */
    override fun getAPIErrorCode(serverError: BaseNetworkError?): String? {
        return try {
            val errorString = serverError?.errorString
            if (errorString != null) {
                val serverResponse = JSONObject(errorString)
                if (serverResponse.has("errorCode")) {
                    serverResponse.getString("errorCode")
                } else {
                    serverError?.httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }
}
