/*
 * Verifies a one-time passcode during sign-in against an endpoint keyed by factor and Okta id. It
 * posts the passcode and state token and, for in-store account-optimization sign-in, an avsi
 * value. The banner name is captured from shared helper data at construction and appended as an
 * extra header. An error body is parsed as a list whose first entry supplies the message and code.
 * A body that is not JSON or holds no entries falls back to a generic technical-difficulties
 * error. Dynamics tracking runs only when either of two helper flags is enabled.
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
import com.dornerel.authenticator.oktamfa.model.NewOktaMfaOTPRequest
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleOktaOidcSignInOTPValidationV2(
    private val delegate: BaseDelegate<OktaMfaOTPResponse>,
    factorId: String,
    oktaId: String,
    private val stateToken: String?,
    private val passCode: String,
    private val inStoreAvsi: String?,
    private val headers: List<Pair<String, String>>,
    private val baseUrl: String
) : NWHandler<OktaMfaOTPResponse>() {
    companion object {
        private const val TECHNICAL_DIFFICULTIES ="Sorry, we're having technical difficulties, please check back later."
        private const val X_SWY_BANNER = "x-swy-banner"
    }
    /**
     * For example, factorId "f1" and oktaId "u1" give "/api/csms/authn/factors/f1/okta/u1/verify".
     */
    private val endPointV2 = "/api/csms/authn/factors/$factorId/okta/$oktaId/verify"

    /**
     * Read once when the handler is created. Later changes to the helper's user data are not seen,
     * and missing data gives an empty banner.
     */
    private val bannerName: String = OktaMfaDataHelper.oktaUserData?.bannerName ?: ""

    override fun getUrl(): String {
        return baseUrl + endPointV2
    }

    /**
     * Copies the list so the caller's headers are not modified. The banner is appended, so a
     * caller-supplied x-swy-banner would be sent alongside it.
     */
    override fun getHeaders() =
        headers.toMutableList().apply { add(X_SWY_BANNER to bannerName) }

    override fun getRequestData(): String {
        // avsi is included only when the in-store flag is on and the value is neither null, empty,
        // nor the literal string "null", which filters out a stringified null.
        val optTotpData =
            if (OktaMfaDataHelper.isAccountOptimizationInStoreSignIn && !inStoreAvsi.isNullOrEmpty() && inStoreAvsi != "null") {
                NewOktaMfaOTPRequest(
                    passCode = passCode,
                    stateToken = stateToken,
                    avsi = inStoreAvsi
                )
            } else {
                NewOktaMfaOTPRequest(
                    passCode = passCode,
                    stateToken = stateToken
                )
            }
        return Gson().toJson(optTotpData)
    }

    override fun getResponseType(): Class<OktaMfaOTPResponse> =
        OktaMfaOTPResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.POST

    override fun getErrorLabelName(): String =
        "HandleOktaOidcSignInOTPValidationV2"

    override fun returnResult(res: BaseNetworkResult<OktaMfaOTPResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // Stays null when no error entry was handled. The check after the try relies on this to
        // send the fallback error.
        var networkWrapper : NetworkErrorWrapper? = null
        try {
            val mfaError = Gson().fromJson(error.errorString, Errors::class.java)
            // A missing or empty error list skips this block and leaves networkWrapper null.
            if(mfaError?.error?.isNotEmpty() == true){
                // This code feeds only the dynamics tracking. It takes code first and falls back
                // to errorCode, while the wrapper below gets only code. For example, an entry with
                // errorCode "E1" and no code tracks "E1" but wraps a null code.
                var code: String? = null

                mfaError.error[0]?.code?.let {
                    code = it
                }?: kotlin.run {
                    mfaError.error[0]?.errorCode?.let {
                        code = it
                    }?: run {
                        code = null
                    }
                }
                // Prefers the message and falls back to the code, so an entry with neither yields
                // an empty message and isServerError true.
                val errorMessage = mfaError.error[0]?.message ?: mfaError.error[0]?.code
                networkWrapper = NetworkErrorWrapper(
                    errorMessage ?: "",
                    mfaError.error[0]?.code,
                    error.httpStatus,
                    isServerError = mfaError.error[0]?.message.isNullOrEmpty()
                )
                networkWrapper.tag = getErrorLabelName()
                delegate.onError(networkWrapper)

                // Tracking is gated on either flag, and the delegate is notified before tracking
                // runs.
                if(OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled||OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                    AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                        code,
                        errorMessage
                    )
                }
            }
        } catch (exception: JsonSyntaxException) {
            // Unlike the signup handler, a non-JSON body yields the fixed generic message rather
            // than the exception text.
            networkWrapper = NetworkErrorWrapper(
                TECHNICAL_DIFFICULTIES,
                BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus,
                isServerError = true
            )
            networkWrapper.tag = getErrorLabelName()
            delegate.onError(networkWrapper)

            if(OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled||OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                    error.httpStatus.toString(),
                    TECHNICAL_DIFFICULTIES
                )
            }
        }
        // Covers a null parse result or an empty error list, so the delegate still receives an
        // error with the generic message and unknown code.
        if (networkWrapper == null) {
            networkWrapper = NetworkErrorWrapper(
                TECHNICAL_DIFFICULTIES,
                BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus,
                isServerError = true
            )
            networkWrapper.tag = getErrorLabelName()
            delegate.onError(networkWrapper)
            if(OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled||OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                    error.httpStatus.toString(),
                    TECHNICAL_DIFFICULTIES
                )
            }
        }
    }

    /**
     * The API name is fixed here and does not depend on pageName.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            this.pageName,
            medium = AuthAppDynamicsTracker.mediumType,
            apiName = "mfaNewVerifyOTP",
            customerErrorDescription = AuthAppDynamicsTracker.customerErrorDescription,
            teamName = "Account"
        )
    }

    /**
     * Unlike the signup handler, no customerIdentityFlow is passed, and the API name differs.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            return ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                pageName = OktaMfaDataHelper.pageNameForErrorAnalytics,
                apiName = "MFANewVerifyOTP",
                errorId = AuthAppDynamicsTracker.errorId,
                globalError = AuthAppDynamicsTracker.globalError,
                medium = AuthAppDynamicsTracker.mediumType,
                errorMessage = AuthAppDynamicsTracker.customerErrorDescription,
            )
        } else {
            return null
        }
    }
    /**
     * Both return empty strings for any error, including null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
}
