/*
 * A network module for the P13N recommendations call. Its overrides give the base module the HTTP
 * method, the URL, the JSON body built from the constructor arguments and the headers.
 * returnResult turns a parsed body into delegate.onSuccess. The error hooks log the failure and
 * return only its message, never a code. Every environment-dependent value is read from Settings
 * when its method runs.
 */
package com.gg.uma.feature.personalization.remoteservices.p13n

import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsRequest
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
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
private const val END_POINT = "/xapi/p13n/recommendations"
private const val TAG = "HandleP13NRecommendations"
/**
 * The header name under which the personalization environment's subscription key is sent.
 */
private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"

/**
 * POSTs a P13N recommendations request for one placement (for example the deals shown after a
 * declined order) and reports the recommended items to delegate.
 */
class HandleP13NRecommendations(
    private val orderId: String? = null,
    private val placement: String? = null,
    private val uiPageSize: Int? = null,
    private val channel: String? = null,
    private val storeId: String? = null,
    private val postalCode: String? = null,
    private val sessionId: String? = null,
    private val marketingCloudVisitorId: String? = null,
    private val tntId: String? = null,
    private val excludeOrderItems: Boolean = false,
    private val excludeCartItems: Boolean = false,
    private val hhid: Long? = null,
    private val banner: String? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>
) : NWHandlerBaseNetworkModule<P13NRecommendationsResponse>(delegate) {

    /**
     * The response body is parsed into this class.
     */
    override fun getResponseType(): Class<P13NRecommendationsResponse> =
        P13NRecommendationsResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The environment is read on each call, so a switch of server environment applies to the next
     * request.
     */
    override fun getUrl(): String? = Settings.getServerEnv().personalizationEnv.url + END_POINT

    /**
     * Some arguments go out under other request fields: hhid becomes householdId, channel becomes
     * assortmentChannel and postalCode becomes zipCode. A plain Gson() leaves out null fields, so
     * an argument left at null is simply absent from the JSON.
     */
    override fun getRequestData(): String? = Gson().toJson(
        P13NRecommendationsRequest(
            orderId = orderId,
            placement = placement,
            excludeOrderItems = excludeOrderItems,
            excludeCartItems = excludeCartItems,
            storeId = storeId,
            uiPageSize = uiPageSize,
            householdId = hhid,
            assortmentChannel = channel,
            marketingCloudVisitorId = marketingCloudVisitorId,
            tntId = tntId,
            sessionId = sessionId,
            zipCode = postalCode,
            banner = banner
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
    override fun returnResult(res: BaseNetworkResult<P13NRecommendationsResponse>) {
        // A null outputContent becomes a JSON parse error that carries the HTTP status, so the
        // delegate always gets exactly one callback.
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
     * Logs the status and message. A null error, or one with no message, returns an empty string.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        LogAdapter.error(TAG, "Error code: ${error?.httpStatus} message: ${error?.errorString}")
        return error?.errorString ?: ""
    }

    /**
     * No API error code is taken from the response; the result is always an empty string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? = ""

    /**
     * The same tag also names log lines in getAPIErrorMessage.
     */
    override fun getErrorLabelName(): String = TAG
}
