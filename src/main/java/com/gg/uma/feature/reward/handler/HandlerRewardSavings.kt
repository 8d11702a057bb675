/*
 * Fetches the user's reward savings with a GET and hands the outcome to the caller's delegate. The
 * URL and headers come from RewardSavingsEnv. returnResult turns a parsed body into onSuccess, and
 * a missing body into a NetworkError passed to onError. returnError wraps a network failure the
 * same way. The suspended delegate slot is passed as null, so only the plain delegate is used
 * here.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.RewardSavings
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class HandlerRewardSavings(context: Context, private val delegate: NWHandlerBaseNetworkModule.Delegate<RewardSavings>) :
    UMAHandlerBaseNetwork<RewardSavings>(true, null, context, delegate) {

    override fun returnResult(result: BaseNetworkResult<RewardSavings>) {
        LogAdapter.debug(TAG, "returnResult:$result")
        // A result with no outputContent is treated as a parsing failure, so the delegate still
        // gets an error, with code parsingError and status 1002.
        result.outputContent?.let { response ->
            delegate.onSuccess(response)
        } ?: run {
            val networkError = NetworkError(
                    errorCode = "parsingError",
                    errorString = "",
                    httpStatusCode = 1002,
                    errorSource = this.getHandlerErrorLabelName()
            )
            // The whole result is serialized to JSON for the error log before the delegate is
            // told, so the raw payload is recorded.
            LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(result), "returnResult"), true)
            delegate.onError(networkError)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(getErrorLabelName(), "returnError:$error")
        // The error's errorString becomes the NetworkError code while its message stays empty, and
        // the HTTP status is carried over unchanged.
        val networkError = NetworkError(
                errorCode = error.errorString,
                errorString = "",
                httpStatusCode = error.httpStatus,
                errorSource = this.getHandlerErrorLabelName())
        delegate.onError(networkError)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = RewardSavingsEnv.getHeaders()
        LogAdapter.debug(TAG, "getHeaders:$headers")
        return headers
    }

    override fun getUrl(): String {
        return RewardSavingsEnv.getUrl()
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        val statusCode: Int? = error?.httpStatus
        LogAdapter.debug(getErrorLabelName(), "getAPIErrorCode:$statusCode")
        // A null error makes statusCode null, and toString then gives the text null rather than an
        // empty string.
        return statusCode.toString()
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.error(getErrorLabelName(), "APIErrorMessage:${error?.errorString}")
        return error?.errorString ?: ""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<RewardSavings> {
        return RewardSavings::class.java
    }

    companion object {
        private const val TAG = "HandlerRewardSavings"
    }
}
