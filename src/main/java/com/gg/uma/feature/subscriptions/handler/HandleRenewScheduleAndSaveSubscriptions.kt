/*
 * Sends a POST that reactivates one replenishment subscription for a customer and passes the
 * parsed reply back through the delegate. The overrides supply the method, URL, headers, JSON body
 * and response type that NWHandlerBaseNetworkModule works with, and returnResult receives the
 * parsed BaseNetworkResult. The request object is used twice: Gson serializes all of it as the
 * body, and its productId forms part of the path. The customer UUID likewise goes into both the
 * path and the correlation header.
 */
package com.gg.uma.feature.subscriptions.handler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.subscriptions.model.RenewSubscription
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Date
import org.json.JSONObject

/**
 * The delegate is passed to the base constructor and also kept as a property so returnResult can
 * call it directly; with a null delegate every result is dropped.
 */
class HandleRenewScheduleAndSaveSubscriptions(
    private val request: RenewSubscription,
    private val customerUUId: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<RenewSubscription>?
) :
    NWHandlerBaseNetworkModule<RenewSubscription>(
        delegate
    ) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getUrl(): String {
        val url = Settings.getServerEnv().osarEnv.url
        // Ids are concatenated without encoding; customerUUId "c1" and productId "p9" give
        // "/arorchestrationservice/api/replenish/c1/p9", and the next lines append "/reactivate"
        // after the environment's base url.
        val replenishEndPoint = REPLENISH_END_POINT_URL + customerUUId + "/" + request.productId
        val reactivateEndPoint = RENEW_END_POINT_URL
        return url + replenishEndPoint + reactivateEndPoint
    }

    /**
     * Headers go in a fixed order: the common headers, then this service's headers, then the
     * session token if there is one; the date header is built on each call with Date.toString, in
     * the device's default time zone.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val clientNameHeaderValue = "mobile-android-portal"
        val correlationHeaderValue = customerUUId
        val date = Date(System.currentTimeMillis())
        val dateHeaderValue = date.toString()
        val bannerHeaderValue = "obdaria"

        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders())
        headers.addAll(
            mutableListOf(
                HDR.APIM_KEY.toString() to Settings.getServerEnv().osarEnv.subscriptionKey,
                HDR.Accept.toString() to ACCEPT_HEADER_VALUE,
                HDR.ContentType.toString() to ACCEPT_HEADER_VALUE,
                X_SWY_CLIENT_NAME_HEADER to clientNameHeaderValue,
                X_SWY_CORRELATION_HEADER to correlationHeaderValue,
                X_SWY_DATE_HEADER to dateHeaderValue,
                X_SWY_BANNER_HEADER to bannerHeaderValue
            )
        )

        // Add the session token header when a token is available
        UserSession.token?.let { headers.add(it.headerName to it.headerValue) }

        return headers
    }

    /**
     * Success needs both a parsed body and a delegate; a null body is reported as a JSON parse
     * error carrying the HTTP status, and with a null delegate the safe call skips its argument,
     * so the error is neither built nor logged.
     */
    override fun returnResult(res: BaseNetworkResult<RenewSubscription>) {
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

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<RenewSubscription>) {
    }

    override suspend fun showError(networkError: NetworkError) {
    }

    /**
     * The "message" field is read from the error body, so {"message":"Not allowed"} yields "Not
     * allowed"; a null error or body gives the parse-error message, and malformed JSON or a
     * missing key throws, which is reported and mapped to that same message.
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
     * Works like getAPIErrorMessage but reads "errorCode", so {"errorCode":"E12"} yields "E12";
     * null input, malformed JSON or a missing key all end in the parse-error code.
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
     * The whole request is sent, including the productId that already appears in the URL.
     */
    override fun getRequestData(): String? {
        return Gson().toJson(request)
    }

    override fun getResponseType(): Class<RenewSubscription> {
        return RenewSubscription::class.java
    }

    companion object {
        private const val TAG = "HandleRenewScheduleAndSaveSubscriptions"
        private const val RENEW_END_POINT_URL = "/reactivate"
        private const val REPLENISH_END_POINT_URL = "/arorchestrationservice/api/replenish/"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CORRELATION_HEADER = "x-swy-correlation-id"
        private const val X_SWY_DATE_HEADER = "x-swy-date"
        private const val X_SWY_BANNER_HEADER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-portal"
        private const val ACCEPT_HEADER_VALUE = "application/vnd.safeway.v1+json"
    }
}
