/*
 * Supplies a POST request that asks the server to resend a one-time code for a factor and the user
 * given by oktaId. The JSON body holds only stateToken and expiresAt, and the request sends the
 * caller's headers plus one banner header. returnResult passes the parsed response to the
 * delegate. returnError turns the error body into a NetworkErrorWrapper and, when either tracking
 * flag in OktaMfaDataHelper is on, records a code and message through AuthAppDynamicsTracker. The
 * banner value is read from OktaMfaDataHelper once, at construction, so a later change there does
 * not reach an existing instance.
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
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendRequest
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

/**
 * This class is responsible for initiating the network request and response callbacks
 * @param delegate to have request completion callbacks
 * @param factorId for the request body
 * @param stateToken for the request body
 * @param expiresAt for the request body
 */
class HandleOktaMfaResendV2(
    private val delegate: BaseDelegate<OktaMfaResendResponse>,
    private val factorId: String,
    private val stateToken: String?,
    private val expiresAt: String,
    private val oktaId: String?,
    private val userContactInfo: String?,
    private val headers: List<Pair<String, String>>,
    private val baseUrl: String,
) : NWHandler<OktaMfaResendResponse>() {
    /**
     * Read once at construction; missing user data or a missing banner name yields "", and the
     * header is still sent with that empty value.
     */
    private val bannerName = OktaMfaDataHelper.oktaUserData?.bannerName ?: ""

    /**
     * With factorId "f1" and oktaId "u1" the path is /api/csms/authn/factors/f1/okta/u1/resend. A
     * null oktaId is written into the path as the text null by the string template.
     */
    private val endpoint = "/api/csms/authn/factors/$factorId/okta/$oktaId/resend"

    override fun getUrl(): String {
        return "$baseUrl$endpoint"
    }

    /**
     * Copies into a new list on each call, so the caller's list is never modified; the banner
     * header is always appended last.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val customHeader = arrayListOf<Pair<String, String>>()
        customHeader.addAll(headers)
        customHeader.add(Pair(X_SWY_BANNER, bannerName))
        return customHeader
    }

    /**
     * Only stateToken and expiresAt are passed, and there is no recycle-phone branch as in the
     * signup handler.
     */
    override fun getRequestData(): String {
        return Gson().toJson(OktaMfaResendRequest(stateToken, expiresAt))
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleOktaMfaResendV2"
    }

    override fun returnResult(res: BaseNetworkResult<OktaMfaResendResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * There are three outcomes. A parsed non-empty error list reports its first entry. A null
     * parse or a null or empty list reports the fixed technical-difficulties text with
     * UNKNOWN_ERROR_CODE. Malformed JSON reports the parser's message.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            // The filter turns a null result or an empty error list into null, so the run block
            // further down handles both.
            Gson().fromJson(error.errorString, Errors::class.java).let {
                if (it?.error.isNullOrEmpty()) null else it
            }?.error?.let {
                if (it.isNotEmpty()) {
                    // The message falls back from message to code to "", and the code from code to
                    // errorCode. For example, an entry with code "E9" and no message gives text
                    // "E9", code "E9" and a flag of true, because the message is missing.
                    delegate.onError(
                        NetworkErrorWrapper(
                            it.first()?.message ?: it.first()?.code ?: "",
                            it.first()?.code ?: it.first()?.errorCode,
                            error.httpStatus,
                            it.first()?.message.isNullOrEmpty()
                        ).also { it.tag = this@HandleOktaMfaResendV2.getErrorLabelName() }
                    )
                    // Tracking uses the same code and message fallbacks as the wrapper, but it
                    // runs only when either flag is on.
                    if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled ||
                        OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                        AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                            it.first()?.code ?: it.first()?.errorCode,
                            it.first()?.message ?: it.first()?.code
                        )
                    }
                } else {
                    delegate.onError(
                        NetworkErrorWrapper(
                            TECHNICAL_DIFFICULTIES,
                            BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                            error.httpStatus,
                            true
                        ).also { it.tag = getErrorLabelName() }
                    )
                    if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled ||
                        OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                        AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                           error.httpStatus.toString(), TECHNICAL_DIFFICULTIES
                       )
                    }
                }
            } ?: run {
                // Covers an unparsable-to-null body or a missing or empty error list; tracking
                // then records the HTTP status, such as "500", together with the fixed text.
                delegate.onError(
                    NetworkErrorWrapper(
                        TECHNICAL_DIFFICULTIES,
                        BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                        error.httpStatus,
                        true
                    ).also { it.tag = getErrorLabelName() }
                )
                if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled ||
                    OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                    AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                        error.httpStatus.toString(), TECHNICAL_DIFFICULTIES
                    )
                }
            }
        } catch (e: JsonSyntaxException) {
            // The parser's exception message goes to the delegate, while tracking gets the HTTP
            // status and the fixed text instead.
            delegate.onError(
                NetworkErrorWrapper(
                    e.message ?: "",
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).also { it.tag = getErrorLabelName() }
            )
            if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled ||
                OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                    error.httpStatus.toString(), TECHNICAL_DIFFICULTIES
                )
            }
        }
    }

    /**
     * The API name is fixed here, unlike the signup handler, which picks it from pageName.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig = ApiLoggerConfig(
        page = pageName,
        apiName = "mfaNewResend",
        medium = AuthAppDynamicsTracker.mediumType,
        customerErrorDescription = AuthAppDynamicsTracker.customerErrorDescription,
        teamName = "Account"
    )

    /**
     * Returns null while the tracking flag is off; the event name is always "MFANewResendOTP" and
     * no CI flag is passed.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        return if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                "MFANewResendOTP",
                AuthAppDynamicsTracker.errorId,
                AuthAppDynamicsTracker.globalError,
                AuthAppDynamicsTracker.mediumType,
                AuthAppDynamicsTracker.customerErrorDescription,
            )
        } else {
            null
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    override fun getResponseType(): Class<OktaMfaResendResponse> {
        return OktaMfaResendResponse::class.java
    }

    companion object {

        /**
         * Used as both the wrapper message and the tracking description whenever no usable error
         * entry is found.
         */
        private const val TECHNICAL_DIFFICULTIES =
            "Sorry, we're having technical difficulties, please check back later."

        /**
         * Header name paired with bannerName in getHeaders.
         */
        private const val X_SWY_BANNER = "x-swy-banner"
    }
}
