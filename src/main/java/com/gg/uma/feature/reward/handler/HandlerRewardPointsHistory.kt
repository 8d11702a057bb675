package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * NW handler for the V3 rewards history. Fetches a page of [RewardsHistoryResponse] for the
 * user over the last [NUMBER_OF_DAYS_VALUE] days.
 *
 * The API logger config uses the AEM-configured error subtitle read from
 * [AEMAppLoyaltyHubPreference.getAEMLoyaltyHubData].
 *
 * @property pageNumber page to fetch.
 * @property pageSize number of rows per page.
 */
class HandlerRewardPointsHistory(
    val context: Context,
    val pageNumber: Int,
    val pageSize: Int,
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<RewardsHistoryResponse>? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<RewardsHistoryResponse>? = null
) :
    UMAHandlerBaseNetwork<RewardsHistoryResponse>(true, suspendedDelegate, context, delegate) {

    companion object {
        // Query param keys / fixed values for the V3 rewardsHistory endpoint.
        const val NUMBER_OF_DAYS_KEY = "numberOfDays"
        /**
         * Fixed 90-day window. Only the page number and page size vary per request.
         */
        const val NUMBER_OF_DAYS_VALUE = "90"
        const val PAGE_NO_KEY = "pageNo"
        const val PAGE_SIZE_KEY = "pageSize"

        // Lazy-init so the Settings.GetSingltone() lookup is deferred until first use.
        private val aemLoyaltyHubPreferences: AEMAppLoyaltyHubPreference by lazy {
            AEMAppLoyaltyHubPreference(
                Settings.GetSingltone().appContext
            )
        }

        private const val TAG = "HandlerRewardPointsHistory"
    }

    /** Appends the user token and the scorecard env headers. */
    override fun getHeaders(): List<Pair<String, String>> {
        return ArrayList(commonHeaders).apply {
            // The token header is added only when a session token exists. Otherwise the request
            // goes without it.
            UserSession.token?.let { token ->
                add(Pair(token.headerName, token.headerValue))
            }
            // The scorecard env headers come after the common and token headers.
            addAll(Settings.getServerEnv().rewardsScorecardEnv.headers)
        }
    }

    /** /v3/rewardsHistory/{hhid} — hhid resolved from [UserPreferences] at runtime. */
    override fun getUrl(): String {
        // The HHID is read from a fresh UserPreferences on every call, so it reflects the current
        // stored value.
        return Settings.getServerEnv().rewardsScorecardEnv.url + "/v3/rewardsHistory/" + UserPreferences(
            context
        ).hhid
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        val statusCode: Int? = error?.httpStatus
        LogAdapter.debug(getErrorLabelName(), "getAPIErrorCode:$statusCode")
        // If the error or its status is null, toString() returns the text "null", not an empty
        // string.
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

    /** Resolves the AEM-configured subtitle from locally cached preferences. */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // The subtitle is null whenever any level of the cached AEM data is missing. The logger
        // config then carries a null message.
        val loyaltyData = aemLoyaltyHubPreferences.getAEMLoyaltyHubData()
        return ApiLoggerConfig(
            pageName,
            "SCREEN",
            "rsHistory",
            loyaltyData?.rsHistory?.v1?.errorState?.subTitle,
            teamName = "Loyalty"
        )
    }

    override fun getResponseType(): Class<RewardsHistoryResponse> {
        return RewardsHistoryResponse::class.java
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // For example, pageNumber 2 and pageSize 10 produce numberOfDays=90, pageNo=2 and
        // pageSize=10.
        return mutableListOf(
            Pair(NUMBER_OF_DAYS_KEY, NUMBER_OF_DAYS_VALUE),
            Pair(PAGE_NO_KEY, pageNumber.toString()),
            Pair(PAGE_SIZE_KEY, pageSize.toString())
        )
    }

    override fun returnResult(result: BaseNetworkResult<RewardsHistoryResponse>) {
        // Only the nullable delegate is notified here. When it is null, both the result and the
        // parse error are dropped.
        result.outputContent?.let { successfulResponse ->
            delegate?.onSuccess(successfulResponse)
        } ?: run {
            // Parsing failed — emit a synthetic parsingError so the UI can render the error state.
            val networkError = NetworkError(
                errorCode = "parsingError",
                errorString = "",
                httpStatusCode = 1002,
                errorSource = this.getHandlerErrorLabelName()
            )
            // Uses the same parsingError code and 1002 status as HandlerRewardSavings for a
            // missing body.
            delegate?.onError(networkError)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(getErrorLabelName(), "returnError:$error")
        // The error string becomes the code, and the message is left empty.
        val networkError = NetworkError(
            errorCode = error.errorString,
            errorString = "",
            httpStatusCode = error.httpStatus,
            errorSource = this.getHandlerErrorLabelName()
        )
        delegate?.onError(networkError)
    }
}
