/*
 * Verifies an OTP for a signup factor by POSTing a JSON validation request to baseUrl plus a
 * factor-specific path, using headers supplied by the caller. getRequestData builds the body from
 * the constructor values and adds the user object and one marketing-consent preference only under
 * the conditions coded there. On failure, returnError parses the server's JSON error body for a
 * message and a code. It wraps them in a NetworkErrorWrapper tagged with this class name before
 * passing it to the delegate.
 */
package com.android.safeway.andwallet.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.model.OTPValidationPreferences
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPValidationRequest
import com.dornerel.authenticator.oktamfa.model.User
import com.dornerel.authenticator.oktamfa.model.UserProfile
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

import org.json.JSONException
import org.json.JSONObject

class HandleValidationOtp(
    private val delegate: BaseDelegate<OktaMfaOTPResponse>,
    private val factorId: String,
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
    private val terms: String,
    private val factorType:String?
) : NWHandler<OktaMfaOTPResponse>() {
    /**
     * Built once at construction, so factorId is inserted as given, without URL encoding.
     */
    private val endpoint = "/api/csms/signup/factors/$factorId/verify"

    override fun getUrl(): String {
        return baseUrl + endpoint
    }

    override fun getRequestData(): String {
        val json = Gson()
        // When signupUserObjectOptional is true, no user object is sent. A non-null
        // emailMarketingConsent takes priority, and smsMarketingConsent is used only when email is
        // null, so at most one preference is sent.
        val otpValidationRequest =
            OktaMfaOTPValidationRequest(
                stateToken,
                passCode,
                status,
                terms,
                if (signupUserObjectOptional) null else
                    User(userId, profile = UserProfile(profileLogin)),
                if (emailMarketingConsent != null)
                    OTPValidationPreferences(emailMarketingConsent = emailMarketingConsent)
                else if (smsMarketingConsent != null)
                    OTPValidationPreferences(smsMarketingConsent)
                else null,
                factorType
            )
        return json.toJson(otpValidationRequest)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getErrorLabelName(): String {
        return HandleValidationOtp::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<OktaMfaOTPResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // A null errorString becomes the text "null", which is not a JSON object, so both helpers
        // return null and the error is flagged as a server error with an empty message.
        val errMessage = extractErrorMessageOrgJson(error.errorString.toString())
        val errCode = extractErrorCodeOrgJson(error.errorString.toString())
        // isServerError is true whenever no message was found, even if a code was; for example
        // {"error":{"code":"E1"}} gives errorCode "E1" with isServerError true.
        delegate.onError(
            NetworkErrorWrapper(
                errorString = errMessage ?: "",
                errorCode = errCode,
                httpStatusCode = error.httpStatus,
                isServerError = errMessage.isNullOrEmpty()
            ).apply {
                tag = getErrorLabelName()
            }
        )
    }

    /**
     * Expects a body shaped like {"error":{"message":"..."}}. Returns null when either key is
     * missing or the text is not a JSON object; a non-object "error" value ends in the caught
     * JSONException.
     */
    fun extractErrorMessageOrgJson(jsonString: String): String? {
        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                val errorObject = jsonObject.getJSONObject("error")
                if (errorObject.has("message")) {
                    return errorObject.getString("message")
                }
            }
        } catch (e: JSONException) {
            println("Error parsing JSON: ${e.message}")
        }
        return null
    }

    /**
     * Same walk as extractErrorMessageOrgJson, but reads error.code.
     */
    fun extractErrorCodeOrgJson(jsonString: String): String? {
        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                val errorObject = jsonObject.getJSONObject("error")
                if (errorObject.has("code")) {
                    return errorObject.getString("code")
                }
            }
        } catch (e: JSONException) {
            println("Error parsing JSON: ${e.message}")
        }
        return null
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return error?.errorString ?: ""
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getResponseType(): Class<OktaMfaOTPResponse> {
        return OktaMfaOTPResponse::class.java
    }
}
