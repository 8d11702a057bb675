/*
 * Clips rewards or offers by POSTing the serialized ClipOfferRequest to the J4U web API clip path,
 * with the store id as a query parameter. The overrides supply the method, URL, query, headers,
 * body and logging configs to the NWHandlerBaseNetworkModule base. When returnResult gets output
 * it passes it to delegate.onSuccess; when the output is missing it sends a parsing NetworkError
 * to delegate.onError, and returnError maps failures to onError. The suspended callbacks only log.
 */
package com.gg.uma.feature.clip.handler

import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.feature.clip.request.ClipOfferRequest
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

/**
 * The delegate is cast to ExternalNWDelegate for the superclass, so a delegate that does not
 * implement it throws ClassCastException at construction.
 */
class HandleClipReward(
    private val storeId: String,
    private val request: ClipOfferRequest,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ClipOfferResponse>
) : NWHandlerBaseNetworkModule<ClipOfferResponse>(delegate as ExternalNWDelegate) {

    companion object {
        private const val TAG = "HandleClipReward"
        private const val CLIP_REWARD_URL = "/offers/clip"
        private const val QUERY_PARAM_STORE_ID = "storeId"
    }

    override fun getErrorLabelName(): String = TAG

    override fun getResponseType(): Class<ClipOfferResponse> =
        ClipOfferResponse::class.java

    /**
     * Gson skips null fields by default, so unset ClipItemRequest properties are left out of the
     * JSON body rather than sent as null.
     */
    override fun getRequestData(): String =
        Gson().toJson(request)

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.POST

    override fun getUrl(): String =
        Settings.getJ4UWebApiURL() + CLIP_REWARD_URL

    /**
     * The list always holds exactly one pair; an empty storeId is still sent, as an empty value.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()
        queryParams.add(Pair(QUERY_PARAM_STORE_ID, storeId))
        LogAdapter.debug(TAG, "getQueryParameters:$queryParams")
        return queryParams
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // indexOf needs both key and value to match, so the key with any other value is left
        // unchanged.
        val httpHeaders =
            NimbusEnv.getHeaders(NetworkModuleHttpMethods.POST) as MutableList<Pair<String, String>>
        // Replace the default API key with the Android app key when present
        httpHeaders.indexOf(Pair("X-SWY_API_KEY", "emmd")).takeIf { it != -1 }
            ?.let { httpHeaders[it] = Pair("X-SWY_API_KEY", "appandroid") }
        // The banner header is appended unconditionally, so if the base headers already carry this
        // key the request holds it twice.
        httpHeaders.add("X-SWY_BANNER" to "obdaria")
        LogAdapter.debug(TAG, "clipoffer:$httpHeaders")
        return httpHeaders
    }

    /**
     * Code and message both come from errorString and so carry the same text; a null error yields
     * an empty string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.errorString ?: ""
    }


    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    /**
     * True only when items is non-null and every item has status 1: statuses [1, 1] pass, [1, 0]
     * fail, and an empty list passes because all() on no elements is true.
     */
    override fun isValidResponse(response: ClipOfferResponse?): Boolean {
        return response?.items?.all { it.status == 1 } == true
    }

    override fun returnResult(res: BaseNetworkResult<ClipOfferResponse>) {
        super.returnResult(res)
        res.outputContent?.also {
            delegate.onSuccess(it)
        } ?: run {
            val e =
                NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            // The error log is written only when the track flag is off; onError is called either
            // way.
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    e.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                    true
                )
            }
            delegate.onError(e)
        }
        LogAdapter.debug(TAG, "returnResult - $res")
    }

    override fun returnError(error: BaseNetworkError) {
        // Keeps the original errorString and httpStatus, so the delegate sees the real HTTP status
        // rather than the 1002 used for missing output.
        val e = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        delegate.onError(e)
        LogAdapter.debug(TAG, "returnError:$error")
    }

    /**
     * Both suspended callbacks only log; results delivered this way never reach the delegate.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnSuspendedError:$error")
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<ClipOfferResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = pageName,
            medium = "ALERT",
            apiName = "rewardClip",
            customerErrorDescription = Settings.GetSingltone().appContext
                .getString(R.string.redeem_rewards_error_msg),
            teamName = "Loyalty"
        )
    }

    /**
     * The message is the rewards error text, a space, then the try-again text.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        val errorMessage = Settings.GetSingltone().appContext
            .getString(R.string.redeem_rewards_error_msg).plus(" ").plus(
                Settings.GetSingltone().appContext
                    .getString(R.string.try_again_text)
            )
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "grClip",
            apiName = "rewardClip",
            medium = "alert",
            errorMessage = errorMessage
        )
    }

}
