/*
 * Shared base for handlers that call the OSOS service: subclasses supply only the endpoint path,
 * and the base builds the full URL from the server environment, adds the subscription-key header
 * and routes results to the delegate. A result with output goes to onSuccess; one without becomes
 * a JSON-parse NetworkError passed to onError and logged. Error bodies are searched for an
 * errorMessage field.
 */
package com.gg.uma.feature.itemdetails.handler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import org.json.JSONObject

/**
 * Base class for OSOS handlers.
 */
abstract class OSOSHandlerBase<T>(val delegate: NWHandlerBaseNetworkModule.Delegate<T>?) :
    NWHandlerBaseNetworkModule<T>(delegate as ExternalNWDelegate?) {

    companion object {
        private const val TAG = "OSOSHandlerBase"
        const val NO_STORES_FOUND = "NO_STORES_FOUND"
    }

    abstract fun getEndPoint(): String

    override fun getUrl(): String {
        return Settings.getServerEnv().ososEnv.getUrl() + getEndPoint()
    }

    /**
     * A null outputContent is treated as a parse failure whatever the HTTP status, and that status
     * is kept in the NetworkError.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let { outputContent ->
            delegate?.onSuccess(outputContent)
        } ?: run {
            val errorResult = delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    getHandlerErrorLabelName()
                )
            )
            // errorResult is what onError returned, or null when there is no delegate, and it is
            // logged with the whole result serialized to JSON.
            LogAdapter.error(TAG, "$errorResult - returnResult, Response: ${Utils.toJson(res)}", true)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            // Fallback order: errorMessage from a JSON body, else the HTTP status as text, else,
            // with no body, the generic parse message; a body that isn't a JSON object throws and
            // ends in the catch. For example {"errorMessage":"x"} returns "x", and {} with status
            // 404 returns "404".
            if (error?.errorString != null) {
                val errorString = JSONObject(error.errorString.orEmpty())
                if (errorString.has("errorMessage")) {
                    errorString.getString("errorMessage")
                } else {
                    error.httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (exception: Exception) {
            reportError(exception)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the parent headers into a mutable list so the subscription key is added without
        // changing the list that super returned.
        return super.getHeaders().toMutableList().apply {
            add(Pair("Ocp-Apim-Subscription-Key", Settings.getServerEnv().ososEnv.getSubscriptionKey()))
        }
    }
}
