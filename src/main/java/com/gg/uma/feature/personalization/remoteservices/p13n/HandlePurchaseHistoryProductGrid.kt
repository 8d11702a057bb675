/*
 * Builds a POST request for a purchase-history product grid from the personalization service and
 * passes the parsed response or an error to the optional delegate. The overrides give the HTTP
 * method, URL, headers, JSON body and response class that the base network module works with.
 * Results come back through returnResult or returnError, and both report to delegate. The body
 * mixes constructor arguments (page token, sort, filter, facets and others) with user preferences
 * and app settings that are read when getRequestData runs.
 */
package com.gg.uma.feature.personalization.remoteservices.p13n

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
import java.util.Locale

private const val END_POINT = "/xapi/purchases/purchasehistory/product-grid"
private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"
private const val PAGE_SIZE = 30
private const val PLATFORM_NAME = "android"
private const val ERROR_LOG = "Error getting product api for ProductGrid"
private const val TAG = "HandlePurchaseHistoryProductGrid"

class HandlePurchaseHistoryProductGrid(
     delegate: NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>?,
     val includeFacets: Boolean = false,
     val nextPageToken: String? = null,
     val additionalParams: HashMap<String, String>? = null,
     val sort: ArrayList<P13NSortOptionRequest>? = null,
     val filter: P13NFilterOption? = null,
     val assortmentChannel: String? = null,
     val modelConfigurationId: String? = null
) :
    NWHandlerBaseNetworkModule<P13NRecommendationsResponse>(delegate as ExternalNWDelegate?) {

    /**
     * Kept as this handler's own typed property so returnResult and returnError can call onSuccess
     * and onError. The same object is also given to the base class, cast to ExternalNWDelegate.
     */
    val delegate: NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>? = delegate

    /**
     * Read once, when the handler is built. The environment and baseUrl fields below read the host
     * name again on every getRequestData call.
     */
    private var banner = Settings.GetSingltone().getAppBanner().hostName
    /**
     * Lazy, so the preferences object is only created the first time the request body is built.
     */
    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().getAppContext()) }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }
    override fun getUrl(): String? {
        return Settings.getServerEnv().personalizationEnv.url + END_POINT
    }

    override fun getRequestData(): String? {
        val request = P13NGridRequest(
            nextPageToken = nextPageToken,
            includeFacets = includeFacets,
            additionalParameters = additionalParams,
            sort = sort,
            filter = filter,
            assortmentChannel = assortmentChannel,
            banner = banner,
            platform = PLATFORM_NAME,
            hhId = userPreferences.hhid,
            size = PAGE_SIZE,
            postalCode = userPreferences.postalCode,
            environment = com.dornerel.mcommerce.android.util.Settings.GetSingltone().getAppBanner().hostName,
            baseUrl = "https://www.${com.dornerel.mcommerce.android.util.Settings.GetSingltone().getAppBanner().hostName}.com",
            storeId = userPreferences.storeId,
            maxPromotion = "1",
            modelConfigurationId = modelConfigurationId,
            categoryTypes = Settings.getBpnsIds()?.map { mapOf("BPN".lowercase(Locale.ROOT) to it) }.orEmpty()
        )
        // Default Gson leaves out null fields, so optional arguments that were not passed are
        // absent from the JSON.
        return Gson().toJson(request)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headerList = mutableListOf<Pair<String, String>>()
        // Starts from the base headers, so the removal below also applies to any Authorization
        // header the base adds.
        headerList.addAll(super.getHeaders())
        headerList.add(Pair("Ocp-Apim-Subscription-Key", Settings.getServerEnv().personalizationEnv.subscriptionKey))
        headerList.add(Pair("Content-Type", HEADER_CONTENT_TYPE_V2))
        val oktaToken = UserSession.token
        // X-access-token is sent only while a session token exists; with no token the request has
        // neither it nor Authorization.
        if (oktaToken != null) {
            headerList.add(Pair("X-access-token", "${oktaToken.rawValue}"))
        }
        // Runs after all the adds. It drops every Authorization header, matched without regard to
        // case.
        headerList.removeIf { it.first.equals("Authorization", true) }
        return headerList
    }

    override fun returnResult(res: BaseNetworkResult<P13NRecommendationsResponse>) {
        val outputContent = res.outputContent
        // A response that parsed to null is handled as a service problem, the same as a transport
        // error, but it keeps the HTTP status from the result.
        if (outputContent != null) {
            delegate?.onSuccess(outputContent)
        } else {
            delegate?.onError(
                NetworkError(
                    errorCode = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                    errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    httpStatusCode = res.httpStatusCode,
                    errorSource = ERROR_LOG
                )
            )
            LogAdapter.verbose(TAG, ERROR_LOG)
        }
    }

    /**
     * Every network error becomes the same service-problem error. Only the HTTP status is taken
     * from the original error.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(
            NetworkError(
                errorCode = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                httpStatusCode = error.httpStatus,
                errorSource = ERROR_LOG

            )
        )
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // apiName and feature are both the endpoint with "/xapi/" removed, which gives
        // "purchases/purchasehistory/product-grid".
        return AdobeGlobalErrorTracking(
            page = getPageName(),
            apiName = END_POINT.removePrefix("/xapi/"),
            feature = END_POINT.removePrefix("/xapi/"),
            medium = "SILENT"
        )
    }

    /**
     * Returns the same fixed text whatever the error; getAPIErrorMessage below does the same.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ERROR_LOG
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ERROR_LOG
    }

    override fun getResponseType(): Class<P13NRecommendationsResponse> {
        return P13NRecommendationsResponse::class.java
    }

}
