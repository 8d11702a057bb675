/*
 * A network module for the personalization carousel call. Its overrides give the base module the
 * HTTP method, the URL, the JSON body and the headers. returnResult passes a parsed
 * PersonalizationResponse to the delegate, or reports a parse error when there is none. Unlike the
 * recommendations call, this one also sends excludeOOS, modelConfigurationId and includeFacets,
 * and several of its arguments have no default.
 */
package com.gg.uma.feature.personalization.remoteservices.p13n

import com.gg.uma.feature.personalization.commons.entities.PersonalizationRequest
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * This path is appended to the personalization host of the current server environment.
 */
private const val END_POINT = "/xapi/p13n/carousel"
private const val TAG = "HandlePersonalizationCarousel"
/**
 * The header under which the personalization subscription key is sent.
 */
private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"

/**
 * POSTs a personalization carousel request for one placement (order, cart or list placements) and
 * reports the carousel's products to delegate.
 */
class HandlePersonalizationCarousel(
    private val orderId: String?,
    private val placement: String?,
    private val excludeOrderItems: Boolean = false,
    private val excludeCartItems: Boolean,
    private val storeId: String?,
    private val uiPageSize: Int?,
    private val householdId: Long?,
    private val assortmentChannel: String?,
    private val banner: String?,
    private val excludeOOS: Boolean = true,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PersonalizationResponse>,
    private val modelConfigurationId: String? = null,
    private val includeFacets: Boolean? = false
) : NWHandlerBaseNetworkModule<PersonalizationResponse>(delegate) {

    /**
     * The response body is parsed into this class.
     */
    override fun getResponseType(): Class<PersonalizationResponse> =
        PersonalizationResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The environment is read on each call, so the host follows any change of server environment.
     */
    override fun getUrl(): String? = Settings.getServerEnv().personalizationEnv.url + END_POINT

    /**
     * The arguments map one to one onto request fields. excludeOOS defaults to true, so
     * out-of-stock items are excluded unless the caller passes false. A null modelConfigurationId
     * or includeFacets is left out, because a plain Gson() skips nulls.
     */
    override fun getRequestData(): String? = Gson().toJson(
        PersonalizationRequest(
            orderId = orderId,
            placement = placement,
            excludeOrderItems = excludeOrderItems,
            excludeCartItems = excludeCartItems,
            storeId = storeId,
            uiPageSize = uiPageSize,
            householdId = householdId,
            assortmentChannel = assortmentChannel,
            excludeOOS = excludeOOS,
            banner = banner,
            modelConfigurationId = modelConfigurationId,
            includeFacets = includeFacets
        )
    )

    /**
     * The common headers come first and the subscription key is added after them.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        return buildList {
            addAll(NWHandlerBaseNetworkModule.commonHeaders())
            add(Pair(OCP_APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().personalizationEnv.subscriptionKey))
        }
    }

    /**
     * A success status with no parsed body is reported as a parse error.
     */
    override fun returnResult(res: BaseNetworkResult<PersonalizationResponse>) {
        // A success without a parsed body becomes a JSON parse error that carries the HTTP status.
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: delegate.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
        )
    }

    /**
     * Logs the status and message and returns the message, or an empty string when there is none.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        LogAdapter.error(TAG, "Error code: ${error?.httpStatus} message: ${error?.errorString}")
        return error?.errorString ?: ""
    }

    /**
     * The error code is always an empty string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? = ""

    override fun getErrorLabelName(): String = TAG
}
