/*
 * Requests the year-end review content from the CMS base URL and hands the result to the delegate
 * given at construction. The overrides supply the HTTP method, headers, JSON body, URL and
 * response type to the base network module, and outcomes come back through returnResult or
 * returnError. Each of those two calls the delegate once: onSuccess with the parsed or an empty
 * response, or onError with a NetworkError carrying this handler's label.
 */
package com.gg.uma.feature.personalization.remoteservices.yearendreview

import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewRequest
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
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
import kotlin.Pair
import org.json.JSONObject

class HandleYearEndReview(private val banner: String?,
                          private val delegate: NWHandlerBaseNetworkModule.Delegate<YearEndReviewResponse>) :
    NWHandlerBaseNetworkModule<YearEndReviewResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The base module's headers are copied into a new list so they can be added to and removed
        // from here without changing the original list.
        val headers = ArrayList(super.getHeaders())
        headers.add(Pair("Content-Type", HEADER_CONTENT_TYPE_V2))
        val token = UserSession.token
        // With no session token, no access token header is added.
        token?.let { headers.add(Pair("X-access-token", it.rawValue.toString())) }
        // The access token header replaces any Authorization header
        headers.removeIf {
            it.first.equals("Authorization", true)
        }
        return headers
    }

    override fun getRequestData(): String {
        // The body holds the AEM host, a site URL built from the app banner's host name, and the
        // banner passed in, which may be null. Gson leaves out null fields by default, so a null
        // banner does not appear in the JSON.
        val request = YearEndReviewRequest(HOST, "https://www.$CURRENT_BANNER.com", banner)
        return Gson().toJson(request)
    }

    override fun getUrl(): String {
        return Settings.GetSingltone().baseSettingsCMSURL + END_POINT
    }

    override fun getErrorLabelName(): String { return TAG }

    override fun getResponseType(): Class<YearEndReviewResponse> {
        return YearEndReviewResponse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<YearEndReviewResponse>) {
        // A result with no parsed output is reported as a parsing error rather than as a success.
        res.outputContent?.run {
            delegate.onSuccess(this)
        } ?: run {
            delegate.onError(NetworkError("parsingError", "", 1002, handlerErrorLabelName))
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        val errorResult =
            NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
        // An empty body or an HTTP 204 counts as success with a default-constructed response, so
        // callers get an empty review instead of an error.
        if((error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE) || error.httpStatus == 204)){
            delegate.onSuccess(YearEndReviewResponse())
        }else {
            delegate.onError(errorResult)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        var error_code: String = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        try {
            // A non-null errorString is parsed as JSON. Its message field is returned if present;
            // otherwise the HTTP status is returned as text. With no error string, the
            // service-problem message is returned.
            if (error != null && error.errorString != null) {
                val err = JSONObject(error.errorString)
                return if (err.has("message")) err.getString("message") else error.httpStatus.toString()
            }
            return error_code
        } catch (e: java.lang.Exception) {
            // If the error string is not valid JSON, the JSON-parse error code is returned instead
            // of a message.
            error_code = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return error_code
    }

    companion object {
        private const val END_POINT = "/yearendreview.json"
        /**
         * HOST and CURRENT_BANNER are read from Settings once, when the companion object is first
         * initialised, and later requests reuse those values.
         */
        private var HOST = Settings.getServerEnv().aemEnv.host
        private const val TAG = "HandleYearEndReview"
        private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"
        private var CURRENT_BANNER = Settings.GetSingltone().appBanner.hostName
    }
}
