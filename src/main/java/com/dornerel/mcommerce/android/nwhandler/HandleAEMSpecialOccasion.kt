/*
 * Fetches the special occasion settings JSON from the AEM banner host and delivers it through
 * either a plain delegate or a suspended delegate. The non-suspend returnResult and returnError
 * reach only the plain delegate. The suspend variants reach only the suspended delegate. Building
 * with the one-argument constructor therefore routes results only to suspend callbacks. A null
 * delegate silently drops what would have gone to it.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.specialoccasion.model.SpecialOccasionResponse
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "/content/dam/data/mobile/settings/specialOccasion.json"
private const val TAG = "HandleAEMSpecialOccasion"

class HandleAEMSpecialOccasion : NWHandler<SpecialOccasionResponse> {

    private var suspendedDelegate: SuspendedDelegate<SpecialOccasionResponse>? = null
    var delegate: NWHandlerBaseNetworkModule.Delegate<SpecialOccasionResponse>? = null

    constructor(
        delegate: NWHandlerBaseNetworkModule.Delegate<SpecialOccasionResponse>?,
        suspendedDelegate: SuspendedDelegate<SpecialOccasionResponse>?
    ) {
        this.delegate = delegate
        this.suspendedDelegate = suspendedDelegate
    }

    constructor(
        suspendedDelegate: SuspendedDelegate<SpecialOccasionResponse>? = null
    ) {
        this.suspendedDelegate = suspendedDelegate
    }

    /**
     * Made public so callers outside the handler can read the request URL.
     */
    public override fun getUrl(): String {
        return Settings.getServerAemEnv().bannerHost + END_POINT
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<SpecialOccasionResponse>) {
        // A null body is forwarded as null rather than converted into an error.
        suspendedDelegate?.onSuccess(res.outputContent)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // Puts the error body text in errorCode and leaves errorString blank.
        suspendedDelegate?.onError(
            NetworkErrorWrapper(
                errorCode = error.errorString,
                errorString = "",
                httpStatusCode = error.httpStatus
            )
        )
    }

    /**
     * A body that failed to parse arrives as null and is reported to onError as a JSON-parse error
     * carrying the HTTP status.
     */
    override fun returnResult(res: BaseNetworkResult<SpecialOccasionResponse>) {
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

    override fun getResponseType(): Class<SpecialOccasionResponse> =
        SpecialOccasionResponse::class.java


    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Always blank, so the error code gives no detail on failure.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    /**
     * Tags the call for the API logger as a silent app-launch fetch owned by the Account team.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig? {
        return ApiLoggerConfig(
            "appLaunch",
            "SILENT",
            "fetchSpecialOccasion",
            teamName = "Account"
        )
    }

    /**
     * The error body text becomes the message; code and label stay blank.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(NetworkError("", error.errorString, error.httpStatus, ""))
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * Starts the request from the special occasion repository. The URL is the AEM banner host's
     * either way, so isAEM is accepted only.
     */
    fun startNwConnection(isAEM: Boolean) = startNwConnection()
}
