/*
 * Fetches the shared segment list JSON from the AEM banner host and hands the parsed
 * DiscountProgramResponse to one of two callbacks. Callback-style requests go through returnResult
 * and returnError to the Delegate. Suspending requests go through returnSuspendedResult and
 * returnSuspendedError to the SuspendedDelegate. The secondary constructor sets both. A missing
 * callback silently drops the outcome.
 */
package com.gg.uma.feature.discountprogram.handler

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.model.DiscountProgramResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings

class HandleAEMDiscountProgram(private val suspendedDelegate: SuspendedDelegate<DiscountProgramResponse>? = null) : NWHandler<DiscountProgramResponse>() {

    constructor(delegate: NWHandlerBaseNetworkModule.Delegate<DiscountProgramResponse>?,
                suspendedDelegate: SuspendedDelegate<DiscountProgramResponse>?) : this(suspendedDelegate) {
        // The Delegate is assigned after the primary constructor has stored the suspending
        // delegate, so one instance can serve both call styles.
        this.delegate = delegate
    }

    var delegate: NWHandlerBaseNetworkModule.Delegate<DiscountProgramResponse>? = null

    /**
     * The host is read from Settings on each call, so the URL follows the server environment
     * current at request time.
     */
    override fun getUrl(): String = Settings.getServerAemEnv().bannerHost +
            END_POINT

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "SILENT",
            apiName = "allSegments",
            teamName = "Account")
    }

    /**
     * The error code is always empty, and the message falls back to "" when there is no error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""
    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""
    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<DiscountProgramResponse> {
        return DiscountProgramResponse::class.java
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // This local shadows the parameter and wraps its text and HTTP status for the suspending
        // delegate, with an empty second field.
        val error = NetworkErrorWrapper(error.errorString, "", error.httpStatus)
        suspendedDelegate?.onError(error)
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<DiscountProgramResponse>) {
        // outputContent is passed on even when null, whereas returnResult turns null into a parse
        // error.
        suspendedDelegate?.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // The wrapped error has an empty code and empty last field and keeps the error text and
        // HTTP status.
        val error = NetworkError("", error.errorString, error.httpStatus, "")
        delegate?.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<DiscountProgramResponse>) {
        // The return inside apply exits returnResult, so the parse error below is only sent when
        // outputContent is null.
        res.outputContent?.apply {
            delegate?.onSuccess(this)
            return
        }

        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, ""
            )
        )
    }
}

/**
 * Used as the error label name.
 */
private const val TAG: String = "HandleAEMDiscountProgram"

/**
 * Appended to the banner host to form the request URL.
 */
private const val END_POINT = "/content/dam/data/shared/allSegments.json"
