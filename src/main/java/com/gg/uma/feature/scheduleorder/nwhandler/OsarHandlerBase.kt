/*
 * Base class for network handlers that call one service environment. Subclasses supply an endpoint
 * path, and this class builds the full URL, assembles the request headers and routes results.
 * Results reach the plain delegate through returnResult, or the suspended delegate through
 * returnSuspendedResult and showError. A result with null output content becomes a NetworkError
 * that is logged and passed to the failure callback. Error text and codes are read from a JSON
 * error body, falling back to the HTTP status or a parse-error default.
 */
package com.gg.uma.feature.scheduleorder.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import java.util.UUID
import org.json.JSONObject

abstract class OsarHandlerBase<T>(
    val delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null) :
    NWHandlerBaseNetworkModule<T>(delegate) {

    /**
     * Set only by the secondary constructor; while it stays null, the suspended result and error
     * methods do nothing.
     */
    private var suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>? = null

    /**
     * For the suspended request path: the result and any failure go to suspendedDelegate.
     */
    constructor(suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>?, delegate: NWHandlerBaseNetworkModule.Delegate<T>? = null) : this(delegate) {
        this.suspendedDelegate = suspendedDelegate
    }

    /**
     * Concatenated straight onto the environment base URL with no separator inserted, so the
     * returned path must supply its own.
     */
    abstract fun getEndPoint(): String

    protected override fun getUrl(): String
        = Settings.getServerEnv().osarEnv.url + this.getEndPoint()



    override fun getHeaders(): List<Pair<String, String>>
        {
            // Copies the common headers into a new mutable list so the additions below don't touch
            // the list commonHeaders returned.
            val headers = ArrayList(commonHeaders())

            // Auth headers follow the common ones, and list order is kept in the request.
            headers.addAll(getAuthHeaders())

            // Remove the default banner header value and add obdaria header value
            headers.remove(NWHandlerBaseNetworkModule.HDR.BANNER.toString() to Settings.GetSingltone().getAppContext().getString(
                Banners.findByBannerName(Settings.GetSingltone().getAppContext(), "obdaria").alternativeBannerName
            ))
            // The banner header always carries the obdaria alternative banner name, whatever
            // the app's current banner, and it is sent under the x-swy-banner name.
            headers.add((X_SWY_BANNER_HEADER to Settings.GetSingltone().getAppContext().getString(
                Banners.findByBannerName(Settings.GetSingltone().getAppContext(), "obdaria").alternativeBannerName
            )))

            headers.add((NWHandlerBaseNetworkModule.HDR.Accept.toString() to HEADER_ACCEPT_VALUE))
            headers.add((NWHandlerBaseNetworkModule.HDR.ContentType.toString() to HEADER_CONTENT_VALUE))
            // The timestamp is taken when headers are built, so it reflects build time rather than
            // a fixed value.
            headers.add((HEADER_X_SWY_DATE to TimeUtil.getDateUTC()))
            headers.add(("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().osarEnv.preferenceSubscriptionKey))
            headers.add("x-swy-client-name" to HEADER_CLIENT_NAME)
            // A fresh random UUID on each call gives every header build its own correlation id.
            headers.add("x-swy-correlation-id" to UUID.randomUUID().toString())

            return headers
        }

    /**
     * With a null delegate nothing is reported. Non-null output goes to onSuccess; otherwise a
     * service-problem error carrying the HTTP status is logged and sent to onError.
     */
    public override fun returnResult(res: BaseNetworkResult<T>) {
        val outputContent = res.outputContent
        if (outputContent != null && delegate != null) {
            delegate.onSuccess(outputContent)
        } else if (delegate != null) {
            val err = NetworkError(
                errorCode = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                httpStatusCode = res.httpStatusCode, errorSource = getHandlerErrorLabelName())
            // The whole result is serialized to JSON for the log before the delegate hears of the
            // failure.
            LogAdapter.error(TAG, err.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate.onError(err)

        }
    }

    /**
     * Mirrors returnResult for the suspended delegate, but a null output is reported with the
     * JSON-parse error code and message rather than the service-problem one.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        if (res.outputContent != null && suspendedDelegate != null) {
            suspendedDelegate!!.onSuccess(res.outputContent!!)
        } else if (suspendedDelegate != null) {
            val err = NetworkError(
                errorCode = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                errorString = NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                httpStatusCode = res.httpStatusCode, errorSource = getHandlerErrorLabelName()
            )
            LogAdapter.error(TAG, err.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            suspendedDelegate!!.onFailure(err)
        }
    }

    /**
     * Errors reach only the suspended delegate; a handler built without one drops them here.
     */
    override suspend fun showError(networkError: NetworkError) {
        if (suspendedDelegate != null) {
            suspendedDelegate!!.onFailure(networkError)
        }
    }

    /**
     * Example: an errorString of {"errorMessage":"Slot taken"} returns "Slot taken". A JSON body
     * without that key returns the HTTP status as text, such as "404". A null errorString returns
     * the parse-error message, as does text that isn't JSON, which is also passed to reportError.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            if (error?.errorString != null) {
                val errorJson = JSONObject(error.errorString)
                errorJson.run {
                    if (has("errorMessage")) {
                        getString("errorMessage")
                    } else {
                        error.httpStatus.toString()
                    }
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Same lookup as getAPIErrorMessage, but it reads the errorCode key and falls back to the
     * parse-error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return try {
            if (error?.errorString != null) {
                val errorJson = JSONObject(error.errorString)
                errorJson.run {
                    if (has("errorCode")) {
                        getString("errorCode")
                    } else {
                        error.httpStatus.toString()
                    }
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            }
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    companion object {
        private val TAG = OsarHandlerBase::class.java.simpleName
        private const val HEADER_CLIENT_NAME = "mobile-android-shop"
        /**
         * Unlike the other header constants, this one is public, so code outside the class can
         * refer to the date header name.
         */
        const val HEADER_X_SWY_DATE: String = "x-swy-date"
        private const val X_SWY_BANNER_HEADER = "x-swy-banner"
        private const val HEADER_ACCEPT_VALUE = "application/vnd.safeway.v1+json"
        private const val HEADER_CONTENT_VALUE = "application/vnd.safeway.v1+json"
    }
}
