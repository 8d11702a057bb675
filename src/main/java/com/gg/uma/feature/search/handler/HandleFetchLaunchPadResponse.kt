/*
 * Fetches the app launch pad settings JSON from the banner content host and reports the outcome to
 * whichever listeners were supplied. The suspend callbacks forward to the optional
 * SuspendedDelegate, while the plain callbacks forward to the optional delegate field, which the
 * secondary constructor or a caller can set. Both are nullable, so a path with no listener drops
 * its result silently.
 */
package com.gg.uma.feature.search.handler

import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings

class HandleFetchLaunchPadResponse(
    private val suspendedDelegate: SuspendedDelegate<LaunchPadResponse>? = null
) : NWHandler<LaunchPadResponse>() {

    private val launchPadEndPoint = "/content/dam/data/mobile/settings/appLaunchPad.json"

    var delegate: NWHandlerBaseNetworkModule.Delegate<LaunchPadResponse>? = null
    private val TAG = "HandleFetchLaunchPadResponse"

    constructor(
        delegate: NWHandlerBaseNetworkModule.Delegate<LaunchPadResponse>?,
        suspendedDelegate: SuspendedDelegate<LaunchPadResponse>?
    ) : this(suspendedDelegate) {
        this.delegate = delegate
    }

    override fun getHeaders(): List<Pair<String, String>>? = super.getHeaders()

    override fun getUrl(): String = Settings.getServerAemEnv().bannerHost + launchPadEndPoint

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // Carries over the error string and HTTP status, with an empty string between them.
        val networkedError =
            com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper(
                error.errorString, "", error.httpStatus
            )
        suspendedDelegate?.onError(networkedError)
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<LaunchPadResponse>) {
        // Unlike returnResult, a null parsed body is passed on as is rather than turned into an
        // error.
        suspendedDelegate?.onSuccess(res.getOutputContent())
    }

    override fun returnError(error: BaseNetworkError) {
        // The code and the final field are left empty; only the error string and HTTP status come
        // from the network error.
        val networkError = NetworkError("", error.errorString, error.httpStatus, "")
        delegate?.apply {
            onError(networkError)
        }
    }

    override fun returnResult(res: BaseNetworkResult<LaunchPadResponse>) {
        // A null body is reported as a JSON parse error that keeps the response's HTTP status
        // code, so the delegate's onSuccess never receives null.
        res.getOutputContent()?.let { launchPadResponse ->
            delegate?.onSuccess(launchPadResponse)
        } ?: run {
            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, ""
                )
            )
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?) = error?.errorString ?: ""

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<LaunchPadResponse> {
        return LaunchPadResponse::class.java
    }
}
