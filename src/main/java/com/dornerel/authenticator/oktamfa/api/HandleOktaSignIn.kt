/*
 * Sends the sign-in request as a JSON POST and reports the outcome to the delegate. The URL is the
 * configured base URL plus a fixed path, and the headers add a user hash, client id, correlation
 * id and banner to the configured service headers. A success passes the response content straight
 * to the delegate. An error body is parsed as an Errors object and its first entry becomes a
 * NetworkErrorWrapper; otherwise a generic message is reported. AppDynamics and Adobe tracking run
 * only when the matching OktaMfaDataHelper flags are set.
 */
package com.dornerel.authenticator.oktamfa.api

import android.os.Parcelable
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
import com.dornerel.core.component.configuration.NetworkConfig

/**
 * Initialized parameters needed to create Handle for sending SignInRequest to the Server.
 *
 * @param delegate Delegation object receiving the result of the request.
 * @param request SignInRequest object to be sent in request body.
 * @param shaEmailMobile String - Hash of signIn EmailOrMobile .
 */

internal class HandleOktaSignIn(
    private val delegate: BaseDelegate<SignInResponse>,
    private val request: SignInRequest,
    private val shaEmailMobile: String,
    private val networkConfig: NetworkConfig<Parcelable>?
) : NWHandler<SignInResponse>() {

    /**
     * Read once when the handler is constructed; it is an empty string when there is no Okta user
     * data or banner.
     */
    private val bannerName = OktaMfaDataHelper.oktaUserData?.bannerName ?: ""

    companion object {
        private const val END_POINT_URL = "/api/csms/authn"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-id"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
        private const val CORRELATION_ID = "x-swy-correlation-id"
        private const val X_SWY_BANNER = "x-swy-banner"
        private const val TAG = "HandleOktaSignIn"
        private const val TECHNICAL_DIFFICULTIES = "Sorry, we're having technical difficulties, please check back later."
    }

    override fun getUrl(): String {
        // A null network config gives an empty base, so the URL is then just the endpoint path.
        val baseUrl = networkConfig?.baseUrl ?: ""

        return baseUrl + END_POINT_URL
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // toMutableList builds a new list, so the additions below do not alter the configured
        // service headers.
        val headerList = (networkConfig?.serviceHeaders ?: emptyList()).toMutableList()
        headerList.add(Pair("x-aci-user-hash", shaEmailMobile))
        headerList.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        // The correlation id is only added when the service headers don't already carry one
        return if (headerList.isNotEmpty()) {
            if (headerList.none { it.first == CORRELATION_ID }) {
                headerList.apply {
                    // The device token from the request context is used as the correlation id
                    // value.
                    add(Pair(CORRELATION_ID, request.context.deviceToken))
                    add(Pair(X_SWY_BANNER, bannerName))
                }
            } else {
                headerList.apply {
                    add(Pair(X_SWY_BANNER, bannerName))
                }
            }
        } else {
            headerList.apply {
                add(Pair(CORRELATION_ID, request.context.deviceToken))
                add(Pair(X_SWY_BANNER, bannerName))
            }
        }
    }

    override fun getRequestData(): String = Gson().toJson(request)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getErrorLabelName(): String = TAG

    override fun getResponseType(): Class<SignInResponse> = SignInResponse::class.java

    override fun returnResult(res: BaseNetworkResult<SignInResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {

        // Local fallback reporter. The message defaults to the technical-difficulties text, a null
        // message becomes an empty string, and the final wrapper flag is always true here.
        fun handleDefaultError(errorCode: String, errorMessage: String? = TECHNICAL_DIFFICULTIES) {
            delegate.onError(
                NetworkErrorWrapper(
                    errorMessage ?: "",
                    errorCode,
                    error.httpStatus,
                    true
                ).apply {
                    tag = this@HandleOktaSignIn.errorLabelName
                }
            )
            // On this path the tracker only receives the HTTP status as a string.
            if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled || OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                AuthAppDynamicsTracker.setDynamicsForSignInSignUp(error.httpStatus.toString())
            }
        }

        try {
            // A non-JSON error string throws JsonSyntaxException, caught below; a null result or a
            // missing error list falls through to the default handler.
            val serviceResult = Gson().fromJson(error.errorString, Errors::class.java)

            serviceResult?.error?.let { errorList ->
                if (errorList.isNotEmpty()) {
                    // Only the first error is reported. Its message is preferred, then its
                    // errorCode, then an empty string, and the flag is true when the message is
                    // null or empty. For example, {message: null, errorCode: "E1"} gives the text
                    // "E1" with the flag true.
                    errorList[0].let { firstError ->
                        delegate.onError(
                            NetworkErrorWrapper(
                                firstError?.message ?: firstError?.errorCode ?: "",
                                firstError?.errorCode,
                                error.httpStatus,
                                firstError?.message.isNullOrEmpty()
                            ).apply {
                                tag = this@HandleOktaSignIn.errorLabelName
                            }
                        )
                        if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled || OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
                            // The tracker gets the first entry's code, or its errorCode when code
                            // is null.
                            AuthAppDynamicsTracker.setDynamicsForSignInSignUp(serviceResult.error?.first()?.code ?: serviceResult.error?.first()?.errorCode)
                        }
                    }
                } else {
                    // An empty error list is treated like an unparseable body and reports the
                    // unknown error code.
                    handleDefaultError(BaseNetworkError.UNKNOWN_ERROR_CODE.toString())
                }
            } ?: handleDefaultError(BaseNetworkError.UNKNOWN_ERROR_CODE.toString())
        } catch (e: JsonSyntaxException) {
            // The parser's exception message replaces the technical-difficulties text, and becomes
            // empty if it is null.
            handleDefaultError(BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), e.message)
        }
    }

    /**
     * The config is built from the current tracker fields only when AI network error tracking is
     * enabled; otherwise it is null.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? =
        if(OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
            OktaMfaDataHelper.pageNameForErrorAnalytics, "MFANewSignIn", AuthAppDynamicsTracker.errorId, AuthAppDynamicsTracker.globalError, AuthAppDynamicsTracker.mediumType, AuthAppDynamicsTracker.customerErrorDescription)
        else null

    /**
     * The API name and team are fixed, while the medium type and customer description are read
     * from the tracker when the config is requested.
     */
    override fun getApiLoggerConfig() = ApiLoggerConfig(
        pageName, AuthAppDynamicsTracker.mediumType, apiName = "mfaNewSignIn",
        customerErrorDescription = AuthAppDynamicsTracker.customerErrorDescription,
        teamName = "Account"
    )

    /**
     * This and the error message method return an empty string for any error, including null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = ""

}
