/*
 * Fetches the loyalty hub settings JSON from the AEM banner host and passes it to whichever
 * callback style the caller registered. Results arriving through returnResult and returnError go
 * to the plain delegate. Results arriving through returnSuspendedResult and returnSuspendedError
 * go to the suspended delegate. The one-argument constructor leaves the plain delegate null, so
 * only suspend callbacks receive anything. When a delegate is null, its results are dropped.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "/content/dam/data/mobile/settings/appLoyaltyHub.json"
private const val TAG = "HandleAEMAppLoyaltyHub"

class HandleAEMAppLoyaltyHub : NWHandler<AEMAppLoyaltyHubResponse> {

    private var suspendedDelegate: SuspendedDelegate<AEMAppLoyaltyHubResponse>? = null
    var delegate: NWHandlerBaseNetworkModule.Delegate<AEMAppLoyaltyHubResponse>? = null

    constructor(
        delegate: NWHandlerBaseNetworkModule.Delegate<AEMAppLoyaltyHubResponse>?,
        suspendedDelegate: SuspendedDelegate<AEMAppLoyaltyHubResponse>?
    ) {
        this.delegate = delegate
        this.suspendedDelegate = suspendedDelegate
    }

    /**
     * Suspend-only form; the default null also allows a handler with no callbacks at all.
     */
    constructor(
        suspendedDelegate: SuspendedDelegate<AEMAppLoyaltyHubResponse>? = null
    ) {
        this.suspendedDelegate = suspendedDelegate
    }


    override fun getUrl(): String {
        return Settings.getServerAemEnv().bannerHost + END_POINT
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<AEMAppLoyaltyHubResponse>) {
        // Forwards outputContent even when it is null, unlike returnResult, which turns a missing
        // body into a parse error.
        suspendedDelegate?.onSuccess(res.outputContent)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // The error body text is placed in errorCode, and errorString is left blank.
        suspendedDelegate?.onError(
            NetworkErrorWrapper(
                errorCode = error.errorString,
                errorString = "",
                httpStatusCode = error.httpStatus
            )
        )
    }

    override fun returnResult(res: BaseNetworkResult<AEMAppLoyaltyHubResponse>) {
        // Handles Success
        res.outputContent?.let {
            delegate?.onSuccess(it)
        } ?: run {
            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, ""
                )
            )
        }
    }

    override fun getResponseType(): Class<AEMAppLoyaltyHubResponse> =
        AEMAppLoyaltyHubResponse::class.java


    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Error code is always blank; failures are told apart only by message and HTTP status.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    /**
     * Tags this call for the API logger as a silent app-launch request owned by the Loyalty team.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig? {
        return ApiLoggerConfig(
            "appLaunch",
            "SILENT",
            "loyaltyHubConfig",
            teamName = "Loyalty"
        )
    }

    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(NetworkError("", error.errorString, error.httpStatus, ""))
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
