/*
 * Verifies a one-time passcode for a signup factor by overriding the NWHandler hooks that supply
 * the URL, HTTP method, headers and JSON body, plus the success and error callbacks. Both
 * callbacks hand their outcome to the delegate. An error body is parsed into a message and a code,
 * wrapped, tagged with this handler's label and also sent to error analytics. Logging and
 * global-error settings are built from shared tracker and helper state each time they are
 * requested.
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
import com.dornerel.authenticator.oktamfa.model.OTPValidationPreferences
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPErrorResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPValidationRequest
import com.dornerel.authenticator.oktamfa.model.User
import com.dornerel.authenticator.oktamfa.model.UserProfile
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleOktaOidcOTPValidation(
    private val delegate: BaseDelegate<OktaMfaOTPResponse>,
    factorId: String,
    private val stateToken: String?,
    private val passCode: String,
    private val status: String,
    private val userId: String,
    private val profileLogin: String,
    private val headers: List<Pair<String, String>>,
    private val baseUrl: String,
    private val signupUserObjectOptional: Boolean,
    private val smsMarketingConsent: String?,
    private val emailMarketingConsent: String?,
    private val terms: String, private val factorType: String?

) : NWHandler<OktaMfaOTPResponse>() {

    /**
     * Built once at construction, and the only use of factorId. For example, factorId "abc" gives
     * "/api/csms/signup/factors/abc/verify".
     */
    private val endpoint =
        "/api/csms/signup/factors/$factorId/verify"

    override fun getUrl(): String {
        return baseUrl + endpoint
    }

    override fun getRequestData(): String {
        // The user object is left out when signupUserObjectOptional is true. At most one consent
        // is sent, and email wins over SMS: with both set, only emailMarketingConsent goes out,
        // and with neither, preferences is null. The default Gson omits null fields from the JSON.
        val otpValidationData = OktaMfaOTPValidationRequest(
            stateToken =  stateToken,
            passCode = passCode,
            status = status,
            terms = terms,
            user = if (signupUserObjectOptional) null else User(
                id = userId,
                profile = UserProfile(profileLogin)
            ),
            preferences = if (emailMarketingConsent != null)
                OTPValidationPreferences(emailMarketingConsent = emailMarketingConsent) else
                if (smsMarketingConsent != null)
                    OTPValidationPreferences(smsMarketingConsent = smsMarketingConsent) else
                    null,
            factorType = factorType
        )
        return Gson().toJson(otpValidationData)
    }

    override fun getResponseType(): Class<OktaMfaOTPResponse> = OktaMfaOTPResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getErrorLabelName(): String = "HandleOktaOidcOTPValidation"

    override fun returnResult(res: BaseNetworkResult<OktaMfaOTPResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // Used only as the analytics message. The delegate never receives this text.
        val defaultError = "Sorry, we're having technical difficulties, please check back later."
        try {
            val mfaError =
                Gson().fromJson(error.errorString, OktaMfaOTPErrorResponse::class.java)
            // Prefers the server message and falls back to the error code. If both are missing, or
            // the parse yields null, the delegate gets an empty message.
            val errorMessage = mfaError?.error?.message ?: mfaError?.error?.code

            // isServerError is true whenever the message is null or empty, so a body that carries
            // only a code still counts as a server error.
            val networkWrapper = NetworkErrorWrapper(
                errorMessage ?: "",
                mfaError?.error?.code,
                error.httpStatus,
                isServerError = mfaError?.error?.message.isNullOrEmpty()
            )
            networkWrapper.tag = getErrorLabelName()
            delegate.onError(networkWrapper)

            // The analytics code falls back to the HTTP status, so a 500 with no parsed code is
            // reported as "500".
            ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                mfaError?.error?.code ?: error.httpStatus.toString(),
                errorMessage ?: defaultError,
                "MFAVerifyOTP"
            )
        } catch (exception: JsonSyntaxException) {
            // Reached when the error body is not valid JSON. The exception text becomes the
            // message and the code is the generic unknown code.
            val networkWrapper = NetworkErrorWrapper(
                exception.message ?: "",
                BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus,
                true
            )
            networkWrapper.tag = getErrorLabelName()
            delegate.onError(networkWrapper)

            ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                error.httpStatus.toString(),
                exception.message ?: defaultError, "MFAVerifyOTP"
            )
        }
    }


    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Chooses the logged API name from the inherited pageName: only "mfaLogin" maps to the old
        // name.
        val apiName =
            if (pageName == "mfaLogin") "mfaOldVerifyOTP" else "mfaNewVerifyOTP"
        return ApiLoggerConfig(
            this.pageName, medium = AuthAppDynamicsTracker.mediumType, apiName = apiName,
            customerErrorDescription = AuthAppDynamicsTracker.customerErrorDescription,
            teamName = "Account"
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Global error tracking is configured only while the helper flag is on. Otherwise null is
        // returned.
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            return ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                pageName = OktaMfaDataHelper.pageNameForErrorAnalytics,
                apiName = "MFAVerifyOTP",
                errorId = AuthAppDynamicsTracker.errorId,
                globalError = AuthAppDynamicsTracker.globalError,
                medium = AuthAppDynamicsTracker.mediumType,
                errorMessage = AuthAppDynamicsTracker.customerErrorDescription,
                customerIdentityFlow = OktaMfaDataHelper.fromNewLanding
            )
        } else {
            return null
        }
    }
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
    /**
     * Caller headers are passed through unchanged, with no banner header added.
     */
    override fun getHeaders() = headers
}
