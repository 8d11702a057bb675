/*
 * Fetches popular searches for the current banner and delivers them through either a suspend
 * listener or a plain delegate, with a local fallback on the plain path. There, both a network
 * error and a null parsed body make the delegate receive trending-searches.json read from the
 * app's assets and parsed with Gson, so that path reports success whenever a delegate is set. The
 * suspend path has no fallback and forwards errors and possibly null content unchanged.
 */
package com.gg.uma.feature.search.handler

import com.gg.uma.feature.search.uimodel.TrendingSearchResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings

/**
 * Query key sent by getQueryParameters, with the banner name as its value.
 */
const val PARAM_BANNER = "banner"

class HandleFetchTrendingResponse(
    private val suspendedDelegate: SuspendedDelegate<TrendingSearchResponse>? = null
) : NWHandler<TrendingSearchResponse>() {
    private val trendingSearchEndPoint = "/bin/safeway/popular-searches-v2.json"

    var delegate: NWHandlerBaseNetworkModule.Delegate<TrendingSearchResponse>? = null
    private val TAG = "HandleFetchTrendingResponse"
    private val assetJsonFileName = "trending-searches.json"

    constructor(
        delegate: NWHandlerBaseNetworkModule.Delegate<TrendingSearchResponse>?,
        suspendedDelegate: SuspendedDelegate<TrendingSearchResponse>?
    ) : this(suspendedDelegate) {
        this.delegate = delegate
    }

    override fun getHeaders(): List<Pair<String, String>>? = super.getHeaders()

    override fun getUrl(): String = Settings.getServerAemEnv().bannerHost + trendingSearchEndPoint

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        val networkedError =
            com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper(
                error.errorString,
                "",
                error.httpStatus
            )
        // The error string and HTTP status are wrapped with an empty second argument, as in the
        // launch pad handler.
        suspendedDelegate?.onError(networkedError)
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<TrendingSearchResponse>) {
        suspendedDelegate?.onSuccess(res.getOutputContent())
    }

    // On failure, falls back to the bundled trending searches asset.
    override fun returnError(error: BaseNetworkError) {
        delegate?.apply {
            // The asset is read and parsed only when a delegate is present, because the work sits
            // inside apply on the non-null delegate.
            val trendingResponse =
                Gson().fromJson(
                    AssetUtils.getJsonDataFromAsset(
                        Settings.GetSingltone().getAppContext(),
                        assetJsonFileName
                    ),
                    TrendingSearchResponse::class.java
                )

            onSuccess(trendingResponse)
        }
    }

    override fun returnResult(res: BaseNetworkResult<TrendingSearchResponse>) {
        res.getOutputContent()?.let { launchPadResponse ->
            delegate?.onSuccess(launchPadResponse)
        } ?: run {
            // Same asset fallback as returnError, used when the request succeeded but produced no
            // parsed body.
            delegate?.apply {
                val trendingResponse =
                    Gson().fromJson(
                        AssetUtils.getJsonDataFromAsset(
                            Settings.GetSingltone().getAppContext(),
                            assetJsonFileName
                        ),
                        TrendingSearchResponse::class.java
                    )

                onSuccess(trendingResponse)
            }
        }
    }

    /**
     * Error codes are never supplied; the message is the error string, or empty when the error is
     * null.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?) = error?.errorString ?: ""

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    override fun getErrorLabelName(): String = TAG

    override fun getResponseType(): Class<TrendingSearchResponse> {
        return TrendingSearchResponse::class.java
    }

    override fun getQueryParameters(): List<Pair<String, String>>? {
        val uriParams = ArrayList<Pair<String, String>>()
        // The banner's display name is lowercased, so a display name of ABC is sent as banner=abc.
        uriParams.add(Pair(PARAM_BANNER, Settings.GetSingltone().getAppBanner().displayName.lowercase()))
        return uriParams
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // Supplies labels for global error tracking; the medium is SILENT and the message is left
        // empty.
        return AdobeGlobalErrorTracking(
            page = "search-landing",
            feature = "launchpad",
            apiName = "popularSearchesV2",
            medium = "SILENT",
            errorMessage = ""
        )
    }
}
