/*
 * Either lists a customer's scheduled replenishment subscriptions or creates one, with a single
 * SaveScheduleSubscriptionMethod value driving the choice. getHttpMethod, getUrl and
 * getRequestData each test that value on their own, so they must stay in step: GET_SUBSCRIPTION
 * gives a GET to "/subscriptions" with the base body, and any other value gives a POST to
 * "/subscription" with the Gson-serialized request. getHeaders takes the common headers, removes
 * the banner and store-id pairs and adds this service's own set. The reply is parsed as
 * SaveScheduleSubscriptionsRes and handed to the delegate in returnResult.
 */
package com.gg.uma.feature.subscriptions.handler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Date
import org.json.JSONObject

/**
 * Handles the network request that fetches the scheduled subscriptions of a customer
 * or creates a new one, depending on [method].
 *
 * Reads server base url from ServerEnv dao class
 *
 * @param [delegate] is a way to communicate between caller of this class and module class with functions to return response back to caller.
 * */
class HandleSaveScheduleSubscriptions(
    private val method: SaveScheduleSubscriptionMethod,
    private val createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest?,
    private val customerUUId: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<SaveScheduleSubscriptionsRes>?
) :
    NWHandlerBaseNetworkModule<SaveScheduleSubscriptionsRes>(
        delegate
    ) {
    /**
     * Every value other than GET_SUBSCRIPTION counts as a create, so a new enum value would be
     * sent as a POST.
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if (method == SaveScheduleSubscriptionMethod.GET_SUBSCRIPTION) NetworkModuleHttpMethods.GET else NetworkModuleHttpMethods.POST
    }

    /**
     * For customerUUId "c1", a GET goes to base +
     * "/arorchestrationservice/api/replenish/c1/subscriptions" and a create goes to the same path
     * ending in "/subscription"; the two paths differ only by the trailing "s".
     */
    override fun getUrl(): String {
        val url = Settings.getServerEnv().osarEnv.url
        return if (method == SaveScheduleSubscriptionMethod.GET_SUBSCRIPTION) {
            val getAllSubscriptionsEndPoint = "$REPLENISH_END_POINT_URL$customerUUId"
            url + getAllSubscriptionsEndPoint + SUBSCRIPTIONS_END_POINT_URL
        } else {
            val createSubscriptionsEndPoint = "$REPLENISH_END_POINT_URL$customerUUId"
            url + createSubscriptionsEndPoint + CREATE_SUBSCRIPTIONS_END_POINT_URL
        }
    }

    /**
     * The date header is built when this method is called, using Date.toString in the default time
     * zone, and the correlation id is the customer UUID.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val clientNameHeaderValue = "mobile-android-portal"
        val correlationHeaderValue = customerUUId
        val date = Date(System.currentTimeMillis())
        val dateHeaderValue = date.toString()

        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders())

        // The common banner and store id headers are not sent to this service
        headers.remove(HDR.BANNER.toString() to Settings.GetSingltone().appContext.getString(Banners.findByBannerName(Settings.GetSingltone().appContext, "obdaria").alternativeBannerName))
        // List.remove compares the whole Pair, so an entry is removed only when commonHeaders
        // produced exactly this name and value; only the first match is removed, and nothing
        // changes if there is no match.
        headers.remove(HDR.STORE_ID.toString() to getStoreId())

        // The banner value is looked up the same way as the pair removed above, resolved as a
        // string resource, and sent again under the x-swy-banner name.
        headers.addAll(
            mutableListOf(
                HDR.APIM_KEY.toString() to Settings.getServerEnv().osarEnv.subscriptionKey,
                HDR.Accept.toString() to ACCEPT_HEADER_VALUE,
                HDR.ContentType.toString() to ACCEPT_HEADER_VALUE,
                X_SWY_CLIENT_NAME_HEADER to clientNameHeaderValue,
                X_SWY_CORRELATION_HEADER to correlationHeaderValue,
                X_SWY_DATE_HEADER to dateHeaderValue,
                X_SWY_BANNER_HEADER to Settings.GetSingltone().appContext.getString(Banners.findByBannerName(Settings.GetSingltone().appContext, "obdaria").alternativeBannerName)
            )
        )

        // Add the session token header when a token is available
        UserSession.token?.let { headers.add(it.headerName to it.headerValue) }

        return headers
    }

    /**
     * A missing parsed body is turned into a JSON parse error carrying the HTTP status. If the
     * delegate is null the safe call skips its argument, so nothing is built, logged or delivered.
     */
    override fun returnResult(res: BaseNetworkResult<SaveScheduleSubscriptionsRes>) {
        val outputContent = res.outputContent
        if ((outputContent != null) && delegate != null) {
            delegate.onSuccess(outputContent)
        } else {
            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).also {
                    LogAdapter.error(TAG, it.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
                }
            )
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<SaveScheduleSubscriptionsRes>) {

    }

    override suspend fun showError(networkError: NetworkError) {

    }

    /**
     * {"message":"Not allowed"} yields "Not allowed"; a null error or body gives the parse-error
     * message, and malformed JSON or a missing key throws, which is reported and mapped to that
     * message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            error?.errorString?.let {
                JSONObject(it).getString("message")
                    ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * {"errorCode":"E12"} yields "E12"; null input, malformed JSON or a missing key all fall back
     * to the parse-error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return try {
            error?.errorString?.let {
                JSONObject(it).getString("errorCode")
                    ?: error?.httpStatus.toString()
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * A fetch uses whatever body the base class supplies, and a create serializes the create
     * request; if that request is null, Gson writes the literal "null" as the body.
     */
    override fun getRequestData(): String? {
        return if (method == SaveScheduleSubscriptionMethod.GET_SUBSCRIPTION) {
            super.getRequestData()
        } else {
            return Gson().toJson(createSubscriptionSaveScheduleRequest)
        }
    }

    override fun getResponseType(): Class<SaveScheduleSubscriptionsRes> {
        return SaveScheduleSubscriptionsRes::class.java
    }

    /**
     * The path pieces are joined in getUrl as REPLENISH prefix, then customer UUID, then one of
     * the two subscription suffixes.
     */
    companion object {
        private const val TAG = "HandleSaveScheduleSubscriptions"
        private const val CREATE_SUBSCRIPTIONS_END_POINT_URL = "/subscription"
        private const val SUBSCRIPTIONS_END_POINT_URL = "/subscriptions"
        private const val REPLENISH_END_POINT_URL = "/arorchestrationservice/api/replenish/"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CORRELATION_HEADER = "x-swy-correlation-id"
        private const val X_SWY_DATE_HEADER = "x-swy-date"
        private const val X_SWY_BANNER_HEADER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-portal"
        private const val ACCEPT_HEADER_VALUE = "application/vnd.safeway.v1+json"
    }
}
