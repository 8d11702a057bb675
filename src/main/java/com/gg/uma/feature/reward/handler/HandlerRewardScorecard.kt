/*
 * Fetches the rewards scorecard with an authenticated POST whose JSON body carries the household
 * id from user preferences and a single base-points program type. The overrides give the base
 * network handler its URL, headers, body, response class and logging configs, and then receive its
 * outcome. A parsed RewardsResponse goes to whichever of the two optional delegates matches the
 * call style, suspended or callback. A missing body or missing delegate is reported as a parsing
 * error with code 1002, and errors from the base are rewrapped as NetworkError with their message
 * and HTTP status.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.api.model.reward.RewardsRequest
import com.gg.uma.api.model.reward.RewardsResponse
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

class HandlerRewardScorecard(
    val context: Context,
    private val suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<RewardsResponse>? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<RewardsResponse>? = null,
) : UMAHandlerBaseNetwork<RewardsResponse>(
    authRequired = true,
    suspendedDelegate = suspendedDelegate,
    context = context,
    delegate = delegate
) {

    companion object {
        private const val TAG = "HandlerRewardScorecard"
        /**
         * The only program type any request asks for; getRequestData wraps it in a one-element
         * list.
         */
        val PROGRAM_TYPE_BASE_POINTS = "BASEPOINTS"
    }

    override fun getErrorLabelName(): String
        = TAG

    override fun getHeaders(): List<Pair<String, String>>
        = mutableListOf<Pair<String, String>>().apply {
            // Order is common headers, then the session token header, then the scorecard
            // environment's extra headers; with no token the auth header is simply absent, and
            // repeated names are not merged.
            addAll(UMAHandlerBaseNetwork.commonHeaders)
            UserSession.token?.let { token ->
                add(Pair(token.headerName, token.headerValue))
            }
            addAll(Settings.getServerEnv().rewardsScorecardEnv.headers)
        }

    override fun getUrl(): String
        = Settings.getServerEnv().rewardsScorecardEnv.url + "/scorecard"

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String
        {
            val hhId = UserPreferences(context).hhid
            // A missing or non-numeric hhid such as "12AB" becomes null rather than throwing,
            // while "1234" becomes 1234L; the request is built and sent either way.
            val hhIdLong = hhId?.toLongOrNull()
            val programType = listOf(PROGRAM_TYPE_BASE_POINTS)
            val request = RewardsRequest(hhIdLong, programType)
            // A fresh Gson with default settings omits null fields, so an unparsable household id
            // leaves that field out of the body.
            return Gson().toJson(request)
        }

    override fun getResponseType(): Class<RewardsResponse>
        = RewardsResponse::class.java

    /**
     * Marks the call as silent, with the page name taken from the base handler.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = this.pageName,
            medium = "SILENT",
            apiName = "rewardsScorecard",
            teamName = "Loyalty"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = this.pageName,
            feature = "rsScoreCard",
            apiName = "rewardsScorecard",
            medium = "silent"
        )
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<RewardsResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        // The base implementation runs first, before any delegate is notified.
        super.returnSuspendedResult(res)
        val rewardsResponse = res.outputContent
        // Takes the error branch when either the parsed body or the suspended delegate is null;
        // with no delegate the onFailure call below does nothing, though the log may still be
        // written.
        if (rewardsResponse != null && suspendedDelegate != null) {
            suspendedDelegate.onSuccess(rewardsResponse)
        } else {
            // Code 1002 with the label parsingError is what this handler reports for a result that
            // carries no usable body.
            val nwError = NetworkError(
                "parsingError",
                "",
                1002,
                handlerErrorLabelName
            )
            // The error log is written only when the flag lookup returns false.
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    nwError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                    true
                )
            }
            suspendedDelegate?.onFailure(nwError)
        }
    }

    /**
     * Callback counterpart of returnSuspendedResult: same checks and error, but it skips the base
     * call and reports through onError on the plain delegate.
     */
    override fun returnResult(res: BaseNetworkResult<RewardsResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        val rewardsResponse = res.outputContent
        if (rewardsResponse != null && delegate != null) {
            delegate.onSuccess(rewardsResponse)
        } else {
            val nwError = NetworkError(
                "parsingError",
                "",
                1002,
                handlerErrorLabelName
            )
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    nwError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                    true
                )
            }
            delegate?.onError(nwError)
        }
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.debug(errorLabelName, "returnSuspendedError:${error.errorString}")
        // Keeps the base error's message and HTTP status; the second field is left empty, as in
        // the other error paths.
        val nwError = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        suspendedDelegate?.onFailure(nwError)
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(errorLabelName, "returnError:$error")
        val nwError = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        delegate?.onError(nwError)
    }

    /**
     * With a null error the safe call yields null, and toString then returns the text "null"
     * rather than an empty string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(errorLabelName, "getAPIErrorCode:${error?.httpStatus.toString()}")
        return error?.httpStatus.toString()
    }

    /**
     * A null error or a null message gives an empty string.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.error(errorLabelName, "APIErrorMessage:${error?.errorString}")
        return error?.errorString.orEmpty()
    }
}
