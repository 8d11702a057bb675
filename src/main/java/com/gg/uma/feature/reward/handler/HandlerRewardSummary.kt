/*
 * Loads the reward summary with an authenticated GET whose URL and headers come from
 * RewardSummaryEnv. Only the suspended path is wired: the required delegate is handed to the base
 * handler as its suspended delegate, receives the parsed RewardSummaryResponse on success, and
 * gets a NetworkError on failure. The non-suspended result and error callbacks only write debug
 * logs, so a caller using that path gets no answer.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class HandlerRewardSummary(
    context: Context,
    private val delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<RewardSummaryResponse>
) : UMAHandlerBaseNetwork<RewardSummaryResponse>(
    authRequired = true,
    context = context,
    suspendedDelegate = delegate,
) {

    companion object {
        private const val TAG = "HandlerRewardSummary"
    }

    override fun getErrorLabelName(): String
        = TAG

    override fun getHeaders(): List<Pair<String, String>>
        {
            // Only header names are logged, keeping header values out of the debug output.
            val list = RewardSummaryEnv.getHeaders()
            LogAdapter.debug(TAG, "getHeaders:${list.map { it.first }}")
            return list
        }

    override fun getUrl(): String
        = RewardSummaryEnv.getUrl()

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<RewardSummaryResponse>
        = RewardSummaryResponse::class.java

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<RewardSummaryResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        // Base handling runs before the delegate sees the result.
        super.returnSuspendedResult(res)
        val rewardSummaryResponse = res.outputContent
        // A null body is treated as a parse failure with code 1002; unlike the scorecard handler,
        // this error log is written without checking any flag.
        if (rewardSummaryResponse != null) {
            delegate.onSuccess(rewardSummaryResponse)
        } else {
            val nwError = NetworkError(
                "parsingError",
                "",
                1002,
                handlerErrorLabelName
            )
            LogAdapter.error(
                TAG,
                nwError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                true
            )
            delegate.onFailure(nwError)
        }
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.debug(errorLabelName, "returnSuspendedError:${error.errorString}")
        // Carries over the message and HTTP status from the base error, so the delegate sees the
        // status the base reported.
        val nwError = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        delegate.onFailure(nwError)
    }

    /**
     * Only logs; nothing reaches the delegate from this path.
     */
    override fun returnResult(res: BaseNetworkResult<RewardSummaryResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(errorLabelName, "returnError:$error")
    }

    /**
     * A null error gives the string "null"; a status of 404 gives "404".
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(errorLabelName, "getAPIErrorCode:${error?.httpStatus.toString()}")
        return error?.httpStatus.toString()
    }

    /**
     * A null error or a null message returns an empty string.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.error(errorLabelName, "APIErrorMessage:${error?.errorString}")
        return error?.errorString.orEmpty()
    }
}
