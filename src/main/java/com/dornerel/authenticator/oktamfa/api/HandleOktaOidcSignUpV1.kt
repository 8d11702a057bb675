/*
 * Posts a ready-made SignInRequest to the same sign-up path and passes the SignInResponse to the
 * delegate. getHeaders extends the caller's headers with a user hash, versioned Accept and
 * Content-Type values, a client id, a correlation id and the banner. The correlation id falls back
 * to the request's device token. Errors take one of four paths. A non-empty error list reports its
 * first entry. A missing body, a null list or an empty list gives a generic 503 error. Malformed
 * JSON passes the exception text with the real status. On every path, AuthAppDynamicsTracker gets
 * a code only when either tracking flag is on.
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
import com.dornerel.authenticator.oktamfa.model.SignInRequest
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleOktaOidcSignUpV1(
    private val delegate: BaseDelegate<SignInResponse>,
    private val request: SignInRequest,
    private val shaEmailMobile: String,
    private val headers: List<Pair<String, String>>,
    private val baseUrl: String
) : NWHandler<SignInResponse>() {

    private val endpoint = "/api/csms/signup"

    override fun getUrl(): String {
        return baseUrl + endpoint
    }

    /**
     * Read once when the handler is created, so later changes to the stored user data are not
     * seen; missing user data gives an empty banner header.
     */
    private val bannerName = OktaMfaDataHelper.oktaUserData?.bannerName ?: ""

    override fun getHeaders(): List<Pair<String, String>> {
        // Works on a copy, so the caller's list is never changed; caller headers come first and
        // none of them is removed or replaced by the added ones.
        return headers.toMutableList().also {
            it.add("x-aci-user-hash" to shaEmailMobile)
            it.add("Accept" to HEADER_ACCEPT_V1_1)
            it.add("Content-Type" to HEADER_CONTENT_TYPE_V1_1)
            it.add(X_SWY_CLIENT_NAME_HEADER to X_SWY_CLIENT_NAME_HEADER_VALUE)
            // The device token is used only if the caller sent no "x-swy-correlation-id"; a
            // caller-supplied id wins.
            if (!it.any { item -> item.first == CORRELATION_ID })
                it.add(
                    Pair(
                        first = CORRELATION_ID,
                        second = request.context.deviceToken
                    )
                )
            // The banner header is always sent, even when bannerName is empty.
            it.add(Pair(first = X_SWY_BANNER, second = bannerName))
        }
    }

    override fun getRequestData(): String? {
        // The whole request, including its context, is serialized as the body.
        return Gson().toJson(request)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleOktaOidcSignUpV1"
    }

    override fun returnResult(res: BaseNetworkResult<SignInResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            val errorItem = Gson().fromJson(error.errorString, Errors::class.java)
            // apply runs only for a non-null error list; a null body or null list skips it and
            // reaches the run block below.
            errorItem?.error?.apply {
                if (isNotEmpty()) {
                    // Only the first entry is used; errorString prefers message, then errorCode,
                    // then empty. Its code field is not consulted here, unlike the tracker call.
                    delegate.onError(
                        NetworkErrorWrapper(
                            errorString = this[0]?.message ?: this[0]?.errorCode ?: "",
                            errorCode = this[0]?.errorCode,
                            httpStatusCode = error.httpStatus,
                            isServerError = this[0]?.message.isNullOrEmpty()
                        ).apply {
                            tag = getErrorLabelName()
                        }
                    )

                    // Tracking prefers the entry's code over errorCode, e.g. code null and
                    // errorCode "E2" records "E2".
                    if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled || OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                        AuthAppDynamicsTracker.setDynamicsForSignInSignUp(
                            this.first()?.code ?: this.first()?.errorCode
                        )
                    }
                } else {
                    // An empty list reports status 503 to the delegate whatever the real status
                    // was, while the tracker below receives the real status.
                    delegate.onError(
                        NetworkErrorWrapper(
                            errorString = "Sorry, we're having technical difficulties, please check back later.",
                            errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                            httpStatusCode = UNKOWN_SERVICE_ERROR,
                            isServerError = true
                        ).apply {
                            tag = getErrorLabelName()
                        }
                    )
                    if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled || OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                        AuthAppDynamicsTracker.setDynamicsForSignInSignUp(error.httpStatus.toString())
                    }
                }
            } ?: run {
                // Same result as the empty-list case.
                delegate.onError(
                    NetworkErrorWrapper(
                        errorString = "Sorry, we're having technical difficulties, please check back later.",
                        errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                        httpStatusCode = UNKOWN_SERVICE_ERROR,
                        isServerError = true
                    ).apply {
                        tag = getErrorLabelName()
                    }
                )
                if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled || OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                    AuthAppDynamicsTracker.setDynamicsForSignInSignUp(error.httpStatus.toString())
                }
            }
        } catch (ex: JsonSyntaxException) {
            // Invalid JSON keeps the real HTTP status and passes the parser's message as the error
            // text.
            delegate.onError(
                NetworkErrorWrapper(
                    errorString = ex.message ?: "",
                    errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    httpStatusCode = error.httpStatus,
                    isServerError = true
                ).apply {
                    tag = getErrorLabelName()
                }
            )
            if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled || OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                AuthAppDynamicsTracker.setDynamicsForSignInSignUp(error.httpStatus.toString())
            }
        }
    }

    /**
     * Logged under "mfaNewSignup", so these calls are kept apart from the other sign-up handler's
     * "mfaOldSignInSignUp".
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig =
        ApiLoggerConfig(
            page = getPageName(),
            medium = AuthAppDynamicsTracker.mediumType,
            apiName = "mfaNewSignup",
            customerErrorDescription = AuthAppDynamicsTracker.customerErrorDescription,
            teamName = "Account"
        )

    override fun getResponseType(): Class<SignInResponse> {
        return SignInResponse::class.java
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String? = ""

    override fun getAPIErrorMessage(error: BaseNetworkError): String? = ""

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Built only when network error tracking is on, using the "MFANewSignup" API name and no
        // trailing boolean argument.
        return if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                "MFANewSignup",
                AuthAppDynamicsTracker.errorId,
                AuthAppDynamicsTracker.globalError,
                AuthAppDynamicsTracker.mediumType,
                AuthAppDynamicsTracker.customerErrorDescription
            )
        } else null
    }

    companion object {
        /**
         * Accept and Content-Type carry the same v1.1 vendor JSON media type, which selects the
         * response and request format.
         */
        private const val HEADER_ACCEPT_V1_1 = "application/vnd.safeway.v1.1+json"
        private const val HEADER_CONTENT_TYPE_V1_1 = "application/vnd.safeway.v1.1+json"
        private const val X_SWY_BANNER = "x-swy-banner"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-id"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
        private const val CORRELATION_ID = "x-swy-correlation-id"
        /**
         * The status code reported to the delegate for an empty error list or a missing error
         * body.
         */
        private const val UNKOWN_SERVICE_ERROR = 503
        private const val TECHNICAL_DIFFICULTIES =
            "Sorry, we're having technical difficulties, please check back later."
    }
}
