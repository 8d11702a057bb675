/*
 * Sends a rewards reclaim request through NWHandlerBaseNetworkModule by supplying the overrides it
 * reads: URL, headers, the storeId query parameter, POST method and a Gson JSON body, plus a check
 * of the parsed response. The error code and the error message both come from the error's
 * errorString. Failures are reported with the same loyalty trouble text to both the API logger and
 * Adobe error tracking.
 */
package com.gg.uma.feature.reward.handler

import com.gg.uma.api.model.reward.RewardsReclaimRequest
import com.gg.uma.api.model.reward.RewardsReclaimResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * NW handler for the rewards reclaim call: POSTs [rewardsReclaimRequest] to the unclip endpoint
 * for the given store. The response is valid only when every returned item has status 1.
 */
class HandleRewardsReclaim(
    private val rewardsReclaimRequest: RewardsReclaimRequest, private val storeId: String
) : NWHandlerBaseNetworkModule<RewardsReclaimResponse>() {

    companion object {
        private const val END_POINT_URL = "/unclip"
        private const val TAG = "HandleRewardsReclaim"
    }

    override fun getUrl(): String {
        // The reclaim base URL from the current server env is joined with /unclip, so the store
        // travels only in the query.
        return Settings.getServerEnv().rewardsReclaimEnv.url + END_POINT_URL
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The cast assumes the base header list is mutable; the version header is added to that
        // same list, which is then returned.
        val headers = super.getHeaders() as MutableList<Pair<String, String>>
        headers.add(Pair("X-SWY_VERSION", "1.1"))
        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply { add("storeId" to storeId) }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(rewardsReclaimRequest)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "returnError:$error")
        // A null error or a null errorString gives an empty code rather than null.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(pageName,
            "ALERT",
            "rewardUnclip",
            Settings.GetSingltone().appContext.getString(R.string.we_are_having_trouble_restoring_your_rewards_right_now),
            teamName = "Loyalty")
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {

        // The Adobe message is the logger's trouble text, then a space, then the try-again text.
        val customMessage =
            Settings.GetSingltone().appContext.getString(R.string.we_are_having_trouble_restoring_your_rewards_right_now) +
                    " " + Settings.GetSingltone().appContext.getString(R.string.try_again_reclaim)

        return AdobeGlobalErrorTracking(page = pageName,
            feature = "grUnclip",
            apiName = "rewardUnclip",
            medium = "alert",
            errorMessage = customMessage)
    }

    override fun isValidResponse(response: RewardsReclaimResponse?): Boolean {
        // A null response or null items gives false, while an empty item list gives true because
        // all holds for no elements. A null item fails because its status is null, not 1. For
        // example, statuses [1, 1] pass and [1, 0] fail.
        return response?.items?.all { it?.status == 1 } ?: false
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<RewardsReclaimResponse> {
        return RewardsReclaimResponse::class.java
    }
}
