/*
 * Sends a sign-up POST to the "/api/csms/signup" path under the given base URL and hands the
 * parsed OktaMfaSignUpResponse to the delegate. The body is built with Gson from the phone, email,
 * banner, a fixed true flag and an optional referral. The overrides give NWHandler what it asks
 * for: URL, body, method, headers, response type and logging or analytics config. On failure, the
 * error body is parsed as Errors and its first entry becomes a NetworkErrorWrapper for the
 * delegate, and the same code and message are recorded through ErrorAnalyticsUtils.
 */
package com.dornerel.authenticator.oktamfa.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.analytics.ErrorAnalyticsUtils
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpRequest
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleOktaOidcSignUp(
    private val delegate: BaseDelegate<OktaMfaSignUpResponse>,
    private val phoneNumber: String,
    private val email: String,
    private val banner: String,
    private val referralRequest: ReferralRequest? = null,
    private val headers: List<Pair<String, String>>,
    private val baseUrl: String
) : NWHandler<OktaMfaSignUpResponse>() {

    private val endpoint = "/api/csms/signup"

    override fun getUrl(): String {
        // The base URL and path are joined with no separator, so a baseUrl ending in "/" yields
        // "//api/csms/signup".
        return baseUrl + endpoint
    }

    /**
     * A new JSON string is built on each call from the constructor values alone; Gson's default
     * settings leave out a null referralRequest rather than writing null.
     */
    override fun getRequestData(): String? {
        return Gson().toJson(
            OktaMfaSignUpRequest(
                phoneNumber,
                email,
                banner,
                true,
                referralRequest
            )
        )
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleOktaOidcSignUp"
    }

    override fun returnResult(res: BaseNetworkResult<OktaMfaSignUpResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // Gson returns null for an empty error body, so errorItem can be null and every chain
            // below falls back to its default.
            val errorItem = Gson().fromJson(error.errorString, Errors::class.java)
            // Message is preferred over code: a first entry with message null and code "E1" gives
            // key "E1"; with both null, key is null.
            var key = errorItem?.error?.getOrNull(0)?.message ?: errorItem?.error?.getOrNull(0)?.code
            // isServerError looks only at the message, so a first entry with a code but no message
            // is still marked as a server error; errorCode tries code, then errorCode.
            delegate.onError(
                error = NetworkErrorWrapper(
                    errorString = key ?: "",
                    errorCode = errorItem?.error?.getOrNull(0)?.code ?: errorItem?.error?.firstOrNull()?.errorCode,
                    httpStatusCode = error.httpStatus,
                    isServerError = errorItem?.error?.getOrNull(0)?.message.isNullOrEmpty()
                ).apply {
                    tag = getErrorLabelName()
                }
            )
            // Analytics code falls back from code to errorCode to the HTTP status text, e.g. 500
            // gives "500"; the message falls back to the generic technical-difficulties text.
            ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                errorItem?.error?.firstOrNull()?.code ?: errorItem?.error?.firstOrNull()?.errorCode ?: error.httpStatus.toString(),
                key ?: "Sorry, we're having technical difficulties, please check back later.",
                "MFASignInSignUp"
            )
        } catch (ex: JsonSyntaxException) {
            // A body that is not valid JSON gives the parser's exception text as errorString, the
            // unknown error code, and the real HTTP status.
            delegate.onError(
                error = NetworkErrorWrapper(
                    errorString = ex.message ?: "",
                    errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    httpStatusCode = error.httpStatus,
                    isServerError = true
                ).apply {
                     tag = getErrorLabelName()
                }
            )
            ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                errorCode = error.httpStatus.toString(),
                errorMessage = "Sorry, we're having technical difficulties, please check back later.",
                apiName = "MFASignInSignUp"
            )
        }
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            page = getPageName(),
            medium = AuthAppDynamicsTracker.mediumType,
            apiName = "mfaOldSignInSignUp",
            customerErrorDescription = AuthAppDynamicsTracker.customerErrorDescription,
            teamName = "Account"
        )
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getResponseType(): Class<OktaMfaSignUpResponse> {
        return OktaMfaSignUpResponse::class.java
    }

    /**
     * Both overrides return an empty string whatever the error holds.
     */
    override fun getAPIErrorCode(error: BaseNetworkError): String? = ""

    override fun getAPIErrorMessage(error: BaseNetworkError): String? = ""

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // The config is built only when network error tracking is switched on; otherwise null is
        // returned and no global error config is supplied.
        return if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                "MFASignInSignUp",
                AuthAppDynamicsTracker.errorId,
                AuthAppDynamicsTracker.globalError,
                AuthAppDynamicsTracker.mediumType,
                AuthAppDynamicsTracker.customerErrorDescription,
                false
            )
        } else null
    }

}
