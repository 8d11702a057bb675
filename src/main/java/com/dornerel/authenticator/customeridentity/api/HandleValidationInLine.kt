/*
 * Posts a ValidationRequest built by the caller, serialised by Gson as it stands, to the customer
 * lookup endpoint under the given hostname. Headers are the caller's list plus the banner header
 * and, when UserSession has a token, the token header. A success passes the output content to the
 * delegate. On error with the tracking flag on, the body is read as a ValidationResponse to derive
 * the analytics code and message under "CIUserLookup", the same name the global error config uses.
 * The delegate is then given a NetworkErrorWrapper either way.
 */
package com.dornerel.authenticator.customeridentity.api

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.analytics.ErrorAnalyticsUtils
import com.dornerel.authenticator.customeridentity.model.ValidationRequest
import com.dornerel.authenticator.customeridentity.model.ValidationResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.mcommerce.android.util.Convertor

/**
 *
 * It is the responsibility of this class accepts the required data and calls Lookup service.
 *
 */
class HandleValidationInLine(private val delegate: BaseDelegate<ValidationResponse>,
                             private val hostname: String,
                             private val validationRequest: ValidationRequest,
                             private val banner: String,
                             private val header: MutableList<Pair<String, String>>, // headers are added to this list in getHeaders
) : NWHandler<ValidationResponse>() {

    override fun getUrl(): String {
        // For hostname "h" the URL becomes "h/csms/customers/lookup", joined with no added
        // separator.
        return "$hostname$endPoint"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Adds to the caller's list itself, so these pairs remain in that list after the call.
        header.add(Pair(XSwyBanner, banner))
        // The authorisation pair is included only when UserSession has a token, using the token's
        // own header name and value.
        UserSession.token?.let {
            header.add(Pair(it.headerName, it.headerValue))
        }
        return header
    }

    override fun getRequestData(): String {
        // The whole request object is serialised, so the body's field names follow the
        // ValidationRequest model as Gson maps it.
        return Gson().toJson(validationRequest)
    }

    override fun getAPIErrorCode(error: BaseNetworkError) = TODO("Not yet implemented")

    override fun getAPIErrorMessage(error: BaseNetworkError) = TODO("Not yet implemented")

    override fun getErrorLabelName() = "HandleValidationInLine"

    override fun returnResult(res: BaseNetworkResult<ValidationResponse>) {
        // Only the output content of the result reaches the delegate.
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            // The error body is parsed with the lookup response model because it holds the error
            // list. fromJson gives null for a null body.
            val response = Convertor.fromJson(error.errorString, ValidationResponse::class.java)
            val errorResponse = response?.error?.first()
            if (errorResponse != null) {
                // Takes the first non-null of errorCode, code and HTTP status; errorCode "V1" wins
                // even when code is also set, while both null with status 400 give "400".
                val errorCode = errorResponse.errorCode ?: errorResponse.code ?: error.httpStatus.toString()
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    errorCode,
                    errorResponse.message
                        ?: "Sorry, we're having technical difficulties, please check back later.", "CIUserLookup"
                )
            } else {
                // Used when no error entry was parsed; the HTTP status and the generic message are
                // recorded under "CIUserLookup".
                ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                    error.httpStatus.toString(),
                    "Sorry, we're having technical difficulties, please check back later.", "CIUserLookup"
                )
            }
        }
        // The raw body and HTTP status are passed on, but the wrapper's code is the unknown-error
        // constant rather than the parsed one.
        delegate.onError(
            NetworkErrorWrapper(error.errorString, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus, true))
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Returns null when tracking is off; otherwise the config is built from the page name and
        // the tracker's current error fields.
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            return ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                apiName = "CIUserLookup",
                errorId = AuthAppDynamicsTracker.errorId,
                globalError = AuthAppDynamicsTracker.globalError,
                medium = AuthAppDynamicsTracker.mediumType,
                errorMessage = AuthAppDynamicsTracker.customerErrorDescription,
                customerIdentityFlow = true
            )
        }
        return null
    }

    override fun getResponseType(): Class<ValidationResponse> {
        return ValidationResponse::class.java
    }
}

private const val endPoint = "/csms/customers/lookup"

private const val XSwyBanner = "x-swy-banner"
