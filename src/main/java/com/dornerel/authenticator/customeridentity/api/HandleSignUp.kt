/*
 * Sends a POST to the customer signup endpoint under the given hostname, with a JSON body built
 * only from the user name. Headers are the caller's list, extended with the banner header and,
 * when UserSession holds a token, the token's header. Success forwards the output content to the
 * delegate. On failure, if the error-tracking flag is on, the error body is read as a signup
 * response to pick a code and message for analytics under the fixed name "CISecondarySignup".
 * After that the delegate receives a NetworkErrorWrapper whether or not tracking ran.
 */
package com.dornerel.authenticator.customeridentity.api

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.analytics.ErrorAnalyticsUtils
import com.dornerel.authenticator.customeridentity.model.CustomerIdentitySignUpResponse
import com.dornerel.authenticator.customeridentity.model.SignUpRequestCodeRequest
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper

/**
 * Is the API handler responsible for calling the customers/signup API for the given user name
 */

class HandleSignUp(
    private val delegate: BaseDelegate<CustomerIdentitySignUpResponse>,
    private val hostname: String,
    private val banner: String,
    private val userName: String,
    private val header: MutableList<Pair<String, String>> // headers are added to this list in getHeaders
) : NWHandler<CustomerIdentitySignUpResponse>() {

    override fun getUrl(): String {
        // With hostname "h" this yields "h/csms/customers/signup"; no slash is inserted between
        // the two parts.
        return "$hostname$endPoint"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The banner pair, and the token pair below, go into the caller's own list, which is then
        // returned as the header list.
        header.add(Pair(XSwyBanner, banner))
        UserSession.token?.let {
            header.add(Pair(it.headerName, it.headerValue))
        }
        return header
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // The body carries only the user name, wrapped in SignUpRequestCodeRequest and serialised
        // with Gson.
        return gson.toJson(SignUpRequestCodeRequest(userName))
    }

    override fun getAPIErrorCode(error: BaseNetworkError) = TODO("Not yet implemented")

    override fun getAPIErrorMessage(error: BaseNetworkError) = TODO("Not yet implemented")

    override fun getErrorLabelName() = "HandleSendCode"

    override fun returnResult(res: BaseNetworkResult<CustomerIdentitySignUpResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            // runCatching turns a body that Gson cannot parse into null, so the else branch
            // records the HTTP status instead of the exception leaving this method.
            val response = runCatching {
                Gson().fromJson(error.errorString, CustomerIdentitySignUpResponse::class.java)
            }.getOrNull()
            val errorResponse = response?.error?.first()
            if (errorResponse != null) {
                // Fallback order is errorCode, then code, then HTTP status; for example errorCode
                // null, code null and status 409 give "409".
                val errorCode = errorResponse.errorCode ?: errorResponse.code ?: error.httpStatus.toString()
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    errorCode,
                    errorResponse.message
                        ?: "Sorry, we're having technical difficulties, please check back later.", "CISecondarySignup"
                )
            } else {
                // Taken when the body could not be parsed or held no error list; the HTTP status
                // is recorded with the fixed generic message.
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    error.httpStatus.toString(),
                    "Sorry, we're having technical difficulties, please check back later.", "CISecondarySignup"
                )
            }
        }
        // The delegate's wrapper keeps the raw body and HTTP status but always carries the
        // unknown-error constant as its code.
        delegate.onError(NetworkErrorWrapper(error.errorString, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.httpStatus, true))
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Uses the same "CISecondarySignup" name as returnError, so both analytics paths report
        // under one label; without the flag this returns null.
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            return ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                apiName = "CISecondarySignup",
                errorId = AuthAppDynamicsTracker.errorId,
                globalError = AuthAppDynamicsTracker.globalError,
                medium = AuthAppDynamicsTracker.mediumType,
                errorMessage = AuthAppDynamicsTracker.customerErrorDescription,
                customerIdentityFlow = true
            )
        }
        return null
    }

    override fun getResponseType(): Class<CustomerIdentitySignUpResponse> {
        return CustomerIdentitySignUpResponse::class.java
    }
}

private const val endPoint = "/csms/customers/signup"

private const val XSwyBanner = "x-swy-banner"
