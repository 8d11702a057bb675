/*
 * Requests a page of personalized grid recommendations by POSTing a P13NGridRequest as JSON to the
 * personalized grid environment's endpoint. The result is delivered as a
 * P13NRecommendationsResponse to the delegate. Caller values are merged with fixed defaults and
 * with the user's stored household, postal code and store ID. getHeaders adds the subscription
 * key, the content type and the session token as X-access-token, and removes any Authorization
 * header. Outcomes reach the delegate as one onSuccess or onError call, and failures are set up
 * for silent Adobe error tracking.
 */
package com.gg.uma.feature.personalization.remoteservices.grid

import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NGridRequest
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val DEFAULT_GRID_SCREEN_NAME = "weeklyAds"
private const val DEFAULT_ZONE = "zone1"
private const val DEFAULT_PLACEMENT = "umaWeeklyAd"
private const val PLATFORM_NAME = "android"
private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"

private const val END_POINT = "/xapi/p13n/grids/grid"
private const val ERROR_LOG = "Error getting zone api for Deals"
private const val TAG = "HandleUMAPersonalizedGridService"
/**
 * Every request asks for this many items, and page number is always "1". Later pages rely only on
 * nextPageToken.
 */
private const val PAGE_SIZE = 30

class HandleUMAPersonalizedGridService(
    val delegate: NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>?,
    val screenName: String? = null,
    val includeFacets: Boolean = false,
    val nextPageToken: String? = null,
    val additionalParams: HashMap<String, String>? = null,
    val sort: ArrayList<P13NSortOptionRequest>? = null,
    val filter: P13NFilterOption? = null,
    val placement: String? = null,
    val assortmentChannel: String? = null,
    val modelConfigurationId: String? = null,
) : NWHandlerBaseNetworkModule<P13NRecommendationsResponse>(
        delegate as ExternalNWDelegate?,
    ) {
    /**
     * Captured at construction as the businessId. The host and domain fields instead read the host
     * name again each time a request is built.
     */
    private var banner: String = Settings.GetSingltone().appBanner.hostName
    /**
     * Created from the app context the first time getRequestData reads a preference, and then
     * reused.
     */
    private val userPreferences: UserPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = Settings.getServerEnv().personalizedGridEnv.url + END_POINT

    override fun getRequestData(): String {
        val gson = Gson()
        val request =
            P13NGridRequest(
                placement = placement ?: DEFAULT_PLACEMENT,
                screenName = screenName ?: DEFAULT_GRID_SCREEN_NAME,
                nextPageToken = nextPageToken,
                includeFacets = includeFacets,
                additionalParams = additionalParams,
                sort = sort,
                filter = filter,
                zone = DEFAULT_ZONE,
                assortmentChannel = assortmentChannel,
                businessId = banner,
                platform = PLATFORM_NAME,
                profileId = userPreferences.hhid,
                pageSize = PAGE_SIZE,
                postalCode = userPreferences.postalCode,
                host = Settings.GetSingltone().appBanner.hostName,
                domain = "https://www." + Settings.GetSingltone().appBanner.hostName + ".com",
                storeId = userPreferences.storeId,
                pageNumber = "1",
                modelConfigurationId = modelConfigurationId,
            )
        return gson.toJson(request)
    }

    /**
     * Both feature and apiName are "weeklyAdPZNDealsGrid". The "SILENT" medium marks failures of
     * this call for tracking under the current page name.
     */
    override fun getAdobeGlobalErrorConfig() =
        AdobeGlobalErrorTracking(
            page = getPageName(),
            feature = "weeklyAdPZNDealsGrid",
            apiName = "weeklyAdPZNDealsGrid",
            medium = "SILENT",
        )

    override fun getHeaders(): List<Pair<String, String>> {
        // The list is built up in order, so the removeAll at the end can strip any Authorization
        // pair that the base headers contribute.
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        headers.add("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().personalizedGridEnv.subscriptionKey)
        headers.add("Content-Type" to HEADER_CONTENT_TYPE_V2)
        // The X-access-token is added only when the session has a token, and its raw value is sent
        // without any prefix change.
        UserSession.token?.let {
            headers.add("X-access-token" to "${it.rawValue}")
        }
        // The token is sent as X-access-token instead of Authorization
        headers.removeAll { it.first.equals("Authorization", ignoreCase = true) }
        return headers
    }

    override fun returnResult(res: BaseNetworkResult<P13NRecommendationsResponse>) {
        // Returning early here means a successful body never also triggers the onError call that
        // follows.
        res.outputContent?.let { response ->
            delegate?.onSuccess(response)
            return
        }
        // A response without a parsed body is passed on as a service-problem error with the
        // response's HTTP status, then logged.
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                ERROR_LOG,
            ),
        )
        LogAdapter.verbose(TAG, ERROR_LOG)
    }

    override fun returnError(error: BaseNetworkError) {
        // Transport or HTTP failures go to the delegate with the error's status and the same
        // generic message, without the verbose log.
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                error.httpStatus,
                ERROR_LOG,
            ),
        )
    }

    override fun getErrorLabelName() = TAG

    /**
     * Both the error code and the error message report the fixed log text, whatever error is
     * passed in.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ERROR_LOG

    override fun getAPIErrorMessage(error: BaseNetworkError?) = ERROR_LOG

    override fun getResponseType(): Class<P13NRecommendationsResponse> = P13NRecommendationsResponse::class.java
}
