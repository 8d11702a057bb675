/*
 * Supplies the URL, headers, JSON body and POST method of a request that asks the server to resend
 * a one-time code for the factor in factorId, and handles the outcome through returnResult and
 * returnError. On success the parsed response goes straight to the delegate. On failure the error
 * body is parsed once into a NetworkErrorWrapper for the delegate, then used again to build an
 * analytics record under "MFAResendOTP". The logging and error-tracking configs read shared values
 * from AuthAppDynamicsTracker and OktaMfaDataHelper at the moment they are requested.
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
import com.dornerel.authenticator.oktamfa.model.User
import com.dornerel.authenticator.oktamfa.model.UserProfile
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleOktaMfaResend(
    private val delegate: BaseDelegate<OktaMfaResendResponse>,
    private val factorId: String,
    private val stateToken: String?,
    private val expiresAt: String,
    private val userId: String,
    private val profileLogin: String,
    private val signupUserObjectOptional: Boolean,
    private val isRecyclePhoneFlow: Boolean,
    private val headers: List<Pair<String, String>>,
    private val baseUrl: String,
    private val isFromCIFlow: Boolean = false
) : NWHandler<OktaMfaResendResponse>() {

    /**
     * Built once at construction and appended to baseUrl by getUrl, so factorId "f1" gives the
     * path /api/csms/signup/factors/f1/verify/resend.
     */
    private val endpoint = "/api/csms/signup/factors/$factorId/verify/resend"

    override fun getUrl(): String {
        return "$baseUrl$endpoint"
    }

    /**
     * In the recycle-phone flow only stateToken is set and both expiresAt and the user are null.
     * Otherwise the body also carries expiresAt and a user built from userId and profileLogin. A
     * default Gson instance leaves null fields out of the JSON.
     */
    override fun getRequestData(): String {
        return Gson().toJson(
            OktaMfaResendRequest(
                stateToken,
                if (!isRecyclePhoneFlow) expiresAt else null,
                if (!isRecyclePhoneFlow) {
                    // An empty userId becomes null, so the id field is dropped rather than sent as
                    // an empty string.
                    User(
                        if (userId.isEmpty()) null else userId,
                        null,
                        UserProfile(profileLogin)
                    )
                } else {
                    null
                }
            )
        )
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return "HandleOktaMfaResend"
    }

    /**
     * The response content is handed to the delegate unchanged, with no null check here.
     */
    override fun returnResult(res: BaseNetworkResult<OktaMfaResendResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * Only the first parsed error entry counts. The message falls back from message to code to
     * errorCode, and the code from code to errorCode. For example, an entry with code "E1" and no
     * message gives message "E1", code "E1" and a final flag of false.
     */
    override fun returnError(error: BaseNetworkError) {
        val technicalDifficulties =
            "Sorry, we're having technical difficulties, please check back later."
        try {
            val userErrors =
                Gson().fromJson(error.errorString, Errors::class.java)
            val apiErrorMessage =
                (userErrors?.error?.firstOrNull()?.message ?: userErrors?.error?.firstOrNull()?.code
                ?: userErrors?.error?.firstOrNull()?.errorCode)
            val apiErrorCode =
                userErrors?.error?.firstOrNull()?.code ?: userErrors?.error?.firstOrNull()?.errorCode
            delegate.onError(
                NetworkErrorWrapper(
                    apiErrorMessage ?: "", apiErrorCode,
                    error.httpStatus,
                    apiErrorMessage.isNullOrEmpty()
                ).apply { this.tag = this@HandleOktaMfaResend.getErrorLabelName() })
            // Analytics use the parsed code and message when a code exists. Otherwise the body is
            // parsed again and the HTTP status stands in, so a 503 with no code or errorCode is
            // recorded as "503" with the first message or "".
            var finalApiErrorCode: String? = null
            var finalApiErrorDescription: String? = null
            if (!apiErrorCode.isNullOrEmpty()) {
                finalApiErrorCode = apiErrorCode
                finalApiErrorDescription = apiErrorMessage
            } else {
                // Without an error code, fall back to the HTTP status for analytics
                try {
                    val errorsList = Gson().fromJson(error.errorString, Errors::class.java)
                    finalApiErrorDescription  = errorsList?.error?.firstOrNull()?.message?:""
                    finalApiErrorCode  = errorsList?.error?.firstOrNull()?.code?:error.httpStatus
                        .toString()
                }catch (exe: JsonSyntaxException){
                    finalApiErrorDescription=apiErrorMessage
                    finalApiErrorCode=error.httpStatus.toString()
                }
            }
            // Runs after the delegate has been notified; a null description is replaced by the
            // fixed technical-difficulties text.
            ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                finalApiErrorCode,
                finalApiErrorDescription ?: technicalDifficulties, "MFAResendOTP"
            )
        } catch (jsonSynx: JsonSyntaxException) {
            // Reached when the body is not valid JSON. Analytics get the HTTP status and the
            // parser's message, and the delegate gets UNKNOWN_ERROR_CODE with the flag set to
            // true.
            ErrorAnalyticsUtils.setUpDataForAnalyticCall(
                error.httpStatus.toString(),
                jsonSynx.message?: technicalDifficulties,
                "MFAResendOTP" )
            delegate.onError(
                NetworkErrorWrapper(
                    jsonSynx.message ?: "",
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).apply { this.tag = this@HandleOktaMfaResend.getErrorLabelName() })
        }
    }

    /**
     * The inherited pageName selects the API name: "mfaLogin" gives "mfaOldResend", and any other
     * value gives "mfaNewResend".
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig = ApiLoggerConfig(
        page = pageName,
        apiName = if (pageName == "mfaLogin") {
            "mfaOldResend"
        } else {
            "mfaNewResend"
        },
        medium = AuthAppDynamicsTracker.mediumType,
        customerErrorDescription = AuthAppDynamicsTracker.customerErrorDescription,
        teamName = "Account"
    )

    /**
     * Returns null while the tracking flag is off; otherwise isFromCIFlow chooses the event name
     * and is also passed through.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        return if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(
                OktaMfaDataHelper.pageNameForErrorAnalytics,
                if (isFromCIFlow) {"CISecondaryResendOTP"} else {"MFAResendOTP"},
                AuthAppDynamicsTracker.errorId,
                AuthAppDynamicsTracker.globalError,
                AuthAppDynamicsTracker.mediumType,
                AuthAppDynamicsTracker.customerErrorDescription,
                isFromCIFlow
            )
        } else {
            null
        }
    }

    /**
     * Both getAPIErrorCode and getAPIErrorMessage return empty strings whatever the error is.
     */
    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    /**
     * The caller's headers are returned as given, with no extra header added.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getResponseType(): Class<OktaMfaResendResponse> {
        return OktaMfaResendResponse::class.java
    }
}
