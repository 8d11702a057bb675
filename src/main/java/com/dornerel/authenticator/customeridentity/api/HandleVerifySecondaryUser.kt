/*
 * Sends a secondary user's one-time passcode for verification as a JSON POST to the signup verify
 * path on the given host, and hands the outcome to a BaseDelegate. The NWHandler base runs the
 * request, while this class supplies the URL, headers, body and response type and then maps the
 * outcome. On success the parsed body goes to onSuccess. On failure, if the error tracking flag is
 * on, a code and message are first sent to analytics, and then onError is always called. The
 * header list belongs to the caller and is appended to in place.
 */
package com.dornerel.authenticator.customeridentity.api

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.analytics.ErrorAnalyticsUtils
import com.dornerel.authenticator.customeridentity.model.VerifySecondaryOTPResponse
import com.dornerel.authenticator.customeridentity.model.VerifySecondaryUserRequest
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.mcommerce.android.util.Convertor

private const val endPoint = "/csms/customers/signup/verify"
private const val XSwyBanner = "x-swy-banner"

class HandleVerifySecondaryUser(
    private val delegate: BaseDelegate<VerifySecondaryOTPResponse>,
    private val hostname: String,
    private val banner: String,
    private val factorId: String,
    private val passcode: String,
    private val stateToken: String,
    private val status: String,
    private val header : MutableList<Pair<String, String>>
) : NWHandler<VerifySecondaryOTPResponse>() {
    /**
     * Plain concatenation, so a hostname that ends in a slash gives a doubled slash before csms.
     */
    override fun getUrl(): String = hostname + endPoint

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    // Adds the banner and, when a session token exists, its auth header to the caller's list
    override fun getHeaders(): MutableList<Pair<String, String>>
        {
            // This mutates the constructor's list, so the caller sees these entries, and each
            // further call to getHeaders appends them again.
            header.add(XSwyBanner to banner)
            UserSession.token?.let {
                header.add(it.headerName to it.headerValue)
            }
            return header
        }

    /**
     * All four values are Strings passed by position, so a swapped order would still compile; the
     * order must match VerifySecondaryUserRequest's parameters.
     */
    override fun getRequestData(): String
        = Gson().toJson(
                VerifySecondaryUserRequest(
                factorId,
                passcode,
                stateToken,
                status
            )
        )

    override fun getErrorLabelName(): String
        = "HandleSendCode"

    override fun getResponseType(): Class<VerifySecondaryOTPResponse>
        = VerifySecondaryOTPResponse::class.java

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }
    override fun returnResult(res: BaseNetworkResult<VerifySecondaryOTPResponse>) {
        // Only the parsed body is forwarded; everything else in the network result is dropped.
        this.delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // Report the first server error to analytics, falling back to the HTTP status
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            var errorCode = ""
            var errorMessage = "Sorry, we're having technical difficulties, please check back later."
            // The error body is parsed as the same response type; a null parse or a null errors
            // list falls to the else branch, which reports the HTTP status with the generic
            // message.
            val errorResponse = Convertor.fromJson(error.errorString, VerifySecondaryOTPResponse::class.java)
            if(errorResponse?.error != null) {
                val err = errorResponse?.error?.first()
                // Fallback chain: errorCode null and code "E1" gives "E1"; both null with HTTP
                // status 500 gives "500".
                errorCode = err?.errorCode ?: err?.code ?: error.httpStatus.toString()
                errorMessage = err?.message ?: "Sorry, we're having technical difficulties, please check back later."
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    errorCode,
                    errorMessage,
                    "CISecondaryVerifyOTP"
                )
            } else {
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    error.httpStatus.toString(),
                    "Sorry, we're having technical difficulties, please check back later.",
                    "CISecondaryVerifyOTP"
                )
            }
        }
        // This runs whether or not tracking is on; it passes the raw error body and a fixed
        // unknown code rather than the parsed one, so the delegate must parse the body itself for
        // details.
        delegate.onError(
            NetworkErrorWrapper(
                error.errorString,
                BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus,
                true
            )
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Null turns global error tracking off; the label matches the one used in returnError.
        return if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled)
            ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                "CISecondaryVerifyOTP",
                AuthAppDynamicsTracker.errorId, AuthAppDynamicsTracker.globalError,
                AuthAppDynamicsTracker.mediumType, AuthAppDynamicsTracker.customerErrorDescription,
                true)
        else
            null
    }
}
