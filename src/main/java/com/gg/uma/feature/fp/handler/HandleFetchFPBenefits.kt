/*
 * Builds the request for the benefits JSON on the banner content host and sends the outcome to one
 * of two receivers. The callback path (returnResult/returnError) goes to delegate, and the
 * coroutine path (returnSuspendedResult/returnSuspendedError) goes to suspendedDelegate. Either
 * receiver may be null, and then its outcomes are dropped. The logger and analytics configs name
 * the same API, so their reports line up.
 */
package com.gg.uma.feature.fp.handler

import com.gg.uma.api.model.fp.BenefitsResponse
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetch FP benefits from the server
 */
class HandleFetchFPBenefits : NWHandler<BenefitsResponse> {

    var delegate: NWHandlerBaseNetworkModule.Delegate<BenefitsResponse>? = null
    private val suspendedDelegate: SuspendedDelegate<BenefitsResponse>?

    constructor(delegate: NWHandlerBaseNetworkModule.Delegate<BenefitsResponse>?, suspendedDelegate: SuspendedDelegate<BenefitsResponse>?) : this(suspendedDelegate) {
        this.delegate = delegate
    }

    constructor(suspendedDelegate: SuspendedDelegate<BenefitsResponse>? = null) : super() {
        this.suspendedDelegate = suspendedDelegate
    }

    override fun getUrl(): String {
        // The host and path are joined with no separator, which is why the path begins with a
        // slash.
        return "${Settings.getServerAemEnv().bannerHost}$BENEFITS_END_POINT"
    }

    override fun getErrorLabelName(): String
        = TAG
    override fun getResponseType(): Class<BenefitsResponse>
        = BenefitsResponse::class.java

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            pageName,
            "SILENT",
            "freshPassCheckoutSubscription",
            teamName = "Loyalty"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "appFreshpass",
            apiName = "freshPassCheckoutSubscription",
            medium = "silent")
    }

    /**
     * A null error gives an empty message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * The error code is always empty for this call.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    /**
     * Only the error text and HTTP status are passed on; the other two fields stay empty.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(
            NetworkError(
                "",
                error.errorString,
                error.httpStatus,
                ""
            )
        )
    }

    /**
     * A non-null body goes to onSuccess and returns at once. A null body falls through and is
     * reported as a JSON parse error carrying the response's HTTP status. With no delegate, both
     * calls do nothing.
     */
    override fun returnResult(res: BaseNetworkResult<BenefitsResponse>) {
        delegate?.let {
            res.outputContent?.let {
                delegate?.onSuccess(it)
                return
            }
        }
        delegate?.onError(
            NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
            res.httpStatusCode,
            ""
            )
        )
    }
    /**
     * The wrapper takes the message, an empty field, then the HTTP status.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        suspendedDelegate?.onError(
            NetworkErrorWrapper(error.errorString, "", error.httpStatus)
        )
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<BenefitsResponse>) {
        // Unlike returnResult, a null body is passed straight to onSuccess rather than turned into
        // an error.
        suspendedDelegate?.onSuccess(res.outputContent)
    }
}

private const val BENEFITS_END_POINT = "/content/dam/data/mobile/settings/appFreshPass.json"
private const val TAG = "HandleFetchFPBenefits"
