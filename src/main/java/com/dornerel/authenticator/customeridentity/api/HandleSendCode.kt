/*
 * Sends a POST to the customer factor-verify endpoint under the given hostname, with a JSON body
 * that holds the login user type and, when one is given, the passcode. Headers are the caller's
 * list plus a banner header and, if UserSession holds a token, that token's header. A successful
 * result's output content goes straight to the delegate. An error is first turned into analytics
 * data when the tracking flag in OktaMfaDataHelper is on, then handed to the delegate as a
 * NetworkErrorWrapper. The constructor's apiName labels both that analytics call and the global
 * error config.
 */
package com.dornerel.authenticator.customeridentity.api

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.analytics.ErrorAnalyticsUtils
import com.dornerel.authenticator.customeridentity.model.SendCodeRequest
import com.dornerel.authenticator.customeridentity.model.SendCodeResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.mcommerce.android.util.Convertor

/**
 * Is the API handler responsible for calling the customers/factors/verify API with the login user type and passcode
 */

class HandleSendCode(
    private val delegate: BaseDelegate<SendCodeResponse>,
    private val hostname: String,
    private val banner: String,
    private val loginUserType: String,
    private val passcode: String,
    private val header: MutableList<Pair<String, String>>,
    private val apiName: String = ""
) : NWHandler<SendCodeResponse>() {

    override fun getUrl(): String {
        // The endpoint is appended with no separator, so for hostname "h" the URL is
        // "h/csms/customers/factors/verify", and a hostname ending in a slash gives a double
        // slash.
        return "$hostname$endPoint"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Pairs are added to the list the caller passed in rather than to a copy, so the caller's
        // list holds them afterwards.
        header.add(Pair(XSwyBanner, banner))
        // The token header is sent only while UserSession holds a token, and its name and value
        // both come from that token.
        UserSession.token?.let {
            header.add(Pair(it.headerName, it.headerValue))
        }
        return header
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // An empty passcode selects the one-argument SendCodeRequest, so in that case this code
        // sets only the login user type.
        val data = if (passcode.isNotEmpty()) SendCodeRequest(loginUserType, passcode) else SendCodeRequest(loginUserType)
        return gson.toJson(data)
    }

    override fun getAPIErrorCode(error: BaseNetworkError) = TODO("Not yet implemented")

    override fun getAPIErrorMessage(error: BaseNetworkError) = TODO("Not yet implemented")

    override fun getErrorLabelName() = "HandleSendCode"

    override fun returnResult(res: BaseNetworkResult<SendCodeResponse>) {
        // Only the parsed output content is forwarded to the delegate, not the rest of the result.
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            // The error body is parsed with the response model because that model carries the
            // error list. fromJson returns null for a null body, which is why the calls below use
            // safe calls.
            val response = Convertor.fromJson(error.errorString, SendCodeResponse::class.java)
            val errorResponse = response?.error?.firstOrNull()
            if (errorResponse != null) {
                // The code falls back in order from errorCode to code to HTTP status: with
                // errorCode null and code "E1" it is "E1", and with both null and status 401 it is
                // "401".
                val errorCode = errorResponse.errorCode ?: errorResponse.code ?: error.httpStatus.toString()
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    errorCode,
                    errorResponse.message
                        ?: "Sorry, we're having technical difficulties, please check back later.", apiName
                )
            } else {
                // Reached when the body did not parse or its error list is null or empty, since
                // firstOrNull gives null for an empty list; the HTTP status then stands in as the
                // code.
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    error.httpStatus.toString(),
                    "Sorry, we're having technical difficulties, please check back later.", apiName
                )
            }
        }

        // The delegate is called whether or not tracking is on, and it gets the raw error body and
        // HTTP status with the unknown-error constant as code, not the code recorded for
        // analytics.
        delegate.onError(
            NetworkErrorWrapper(error.errorString, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus, true)
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // With the tracking flag off no config is returned; with it on, the config reads the
        // tracker's current error id, global error, medium and description.
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            return ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                apiName = apiName,
                errorId = AuthAppDynamicsTracker.errorId,
                globalError = AuthAppDynamicsTracker.globalError,
                medium = AuthAppDynamicsTracker.mediumType,
                errorMessage = AuthAppDynamicsTracker.customerErrorDescription,
                customerIdentityFlow = true
            )
        }
        return null
    }

    override fun getResponseType(): Class<SendCodeResponse> {
        return SendCodeResponse::class.java
    }
}

private const val endPoint = "/csms/customers/factors/verify"

private const val XSwyBanner = "x-swy-banner"
