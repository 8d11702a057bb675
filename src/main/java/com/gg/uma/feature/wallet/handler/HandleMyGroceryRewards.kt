/*
 * Builds and sends a GET request for the user's grocery rewards list, then passes the outcome to
 * whichever delegate the caller supplied. The URL is the J4U web API base plus a fixed path. The
 * query carries the store id and, optionally, a DG-offers flag. The headers are the shared GET
 * headers plus a session cookie, with the version header raised. A successful response with no
 * parsed body is turned into a "parsingError" failure with code 1002. The logging and analytics
 * settings change with `pageName`.
 */
package com.gg.uma.feature.wallet.handler

import android.content.Context
import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.gg.uma.feature.wallet.model.MyGroceryRewardsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

/**
 * Either delegate may be null. The suspended result and error overrides notify only
 * `suspendedDelegate`, and the non-suspended ones notify only `delegate`, so a caller must pass
 * the delegate that matches how the request is run.
 */
class HandleMyGroceryRewards(
    private val storeId: String,
    private val includeDGOffer: Boolean,
    private val suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<MyGroceryRewardsResponse>? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MyGroceryRewardsResponse>? = null,
    private val context: Context,
) : UMAHandlerBaseNetwork<MyGroceryRewardsResponse>(
    true,
    suspendedDelegate,
    context,
    delegate
) {

    companion object {
        private const val TAG = "HandleMyGroceryRewards"

        const val MY_GROCERY_REWARDS_URL_RS: String = "/grocery/rewards/mylist"
        private const val COOKIE_TOKEN_VALUE_PREFIX = "swyConsumerDirectoryPro="
        private const val COOKIE_TOKEN_KEY = "Cookie"
        private const val QUERY_PARAM_STORE_ID = "storeId"
        private const val QUERY_PARAM_INCLUDE_DG_OFFERS = "includeDGOffers"

    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = NimbusEnv.getHeaders(NetworkModuleHttpMethods.GET).toMutableList()
        val swyToken = UserSession.token
        // The token is read from `UserSession` on every call. When it is null, string
        // interpolation gives the cookie the value "swyConsumerDirectoryPro=null".
        val cookieHeader = Pair(COOKIE_TOKEN_KEY, "$COOKIE_TOKEN_VALUE_PREFIX${swyToken?.rawValue}")
        headers.add(cookieHeader)

        // This endpoint needs version 3.0 of the API instead of the default 1.1
        val oldVersionHeader = Pair("X-SWY_VERSION", "1.1")
        // `indexOf` compares whole pairs, so only an exact ("X-SWY_VERSION", "1.1") entry is
        // replaced, and it keeps its position. A missing entry, or one with any other value, is
        // left as it is, and no version header is added.
        val oldVersionIndex = headers.indexOf(oldVersionHeader)
        if (oldVersionIndex != -1) {
            headers[oldVersionIndex] = Pair("X-SWY_VERSION", "3.0")
        }

        // The cookie pair is filtered out of the debug log so the session token is not written
        // there.
        LogAdapter.debug(TAG, "getHeaders:${headers.filterNot { it.first == COOKIE_TOKEN_KEY }}")
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()
        queryParams.add(Pair(QUERY_PARAM_STORE_ID, storeId))
        // For example, storeId "123" with the flag on gives [(storeId, 123), (includeDGOffers,
        // true)]. With the flag off, the parameter is left out entirely rather than sent as
        // "false".
        if (includeDGOffer) {
            queryParams.add(Pair(QUERY_PARAM_INCLUDE_DG_OFFERS, "true"))
        }
        LogAdapter.debug(TAG, "getQueryParameters:$queryParams")
        return queryParams
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MyGroceryRewardsResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        // The base class handles the result before the delegate is notified.
        super.returnSuspendedResult(res)

        // A null body, for example from a response that could not be parsed, is reported as a
        // failure rather than a success.
        res.outputContent?.let {
            suspendedDelegate?.onSuccess(it)
        } ?: run {
            val networkError =
                NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            // The error is logged only when the feature flag is off. The delegate gets the failure
            // either way.
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    networkError.logErrorResponse(
                        Utils.toJson(res),
                        "returnSuspendedResult"
                    ),
                    true
                )
            }
            suspendedDelegate?.onFailure(networkError)
        }
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")

        // The raw `errorString` becomes the error code, the message is left empty, and the HTTP
        // status is carried over.
        suspendedDelegate?.onFailure(
            NetworkError(
                error.errorString, "",
                error.httpStatus, handlerErrorLabelName
            )
        )
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
        delegate?.onError(
            NetworkError(
                error.errorString, "",
                error.httpStatus, handlerErrorLabelName
            )
        )
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String {
        return Settings.getJ4UWebApiURL() + MY_GROCERY_REWARDS_URL_RS
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // Both this method and `getAPIErrorMessage` return the same `errorString`, or an empty
        // string when the error is null.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return TAG
    }

    override fun returnResult(res: BaseNetworkResult<MyGroceryRewardsResponse?>) {
        LogAdapter.debug(TAG, "returnResult - $res")
        super.returnResult(res)
        // This mirrors `returnSuspendedResult` for non-suspended calls. A null body reaches
        // `delegate.onError` with the same 1002 "parsingError".
        res.outputContent?.let { response ->
            delegate?.onSuccess(response)
        } ?: run {
            val networkError =
                NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    networkError.logErrorResponse(
                        Utils.toJson(res),
                        "returnSuspendedResult"
                    ),
                    true
                )
            }
            delegate?.onError(networkError)
        }
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // "myList" and every unlisted page get "ALERT", and only "memberWallet" gets "SILENT".
        // Unlike the Adobe config, unlisted pages still get a customer error description, the
        // technical-difficulties text, and "memberWallet" gets none.
        return ApiLoggerConfig(
            page = pageName,
            medium = if (pageName == "myList") "ALERT" else if (pageName == "memberWallet") "SILENT" else "ALERT",
            apiName = "redeemedRewards",
            customerErrorDescription = if (pageName == "myList") context.getString(R.string.reward_detail_error_dialog_description) else if (pageName == "memberWallet") null else context.getString(
                R.string.sub_txt_technical_difficulties
            ),
            teamName = "Loyalty"
        )
    }

    /**
     * Only "memberWallet" is silent here. The error message is set only for "myList" and is null
     * for every other page.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "grRedeemed",
            apiName = "redeemedRewards",
            medium = if (pageName == "memberWallet") "silent" else "alert",
            errorMessage = if (pageName == "myList") context.getString(R.string.reward_detail_error_dialog_description) else null
        )
    }

    override fun getResponseType(): Class<MyGroceryRewardsResponse> {
        return MyGroceryRewardsResponse::class.java
    }
}
