/*
 * Starts a sign-up that sends a one-time passcode by POSTing the phone number, email, banner and
 * optional referral to baseUrl plus a fixed endpoint. Headers and the base URL come from the
 * caller, and a success hands the OktaMfaSignUpResponse to the delegate. Failures are decoded from
 * the JSON error body into a NetworkErrorWrapper that carries a message, a code, the HTTP status
 * and a flag for a missing message.
 */
package com.android.safeway.andwallet.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpRequest
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.mcommerce.android.util.Convertor

class HandleGenerateOtp(
    private val delegate: BaseDelegate<OktaMfaSignUpResponse>,
    private val phoneNumber: String,
    private val email: String,
    private val banner: String,
    private val referralRequest: ReferralRequest? = null,
    private val headers: List<Pair<String, String>>,
    private val baseUrl:String
) : NWHandler<OktaMfaSignUpResponse>() {
    private val _ENDPOINT="/api/csms/signup"
    override fun getUrl(): String {

        // No separator is added, so a baseUrl of "X" gives "X/api/csms/signup", and a baseUrl
        // ending in a slash would produce a double slash.
        return "${baseUrl}${_ENDPOINT}"
    }

    override fun getRequestData(): String? {
        val gson = Gson()
        // The fourth constructor argument is always true here, and referralRequest stays null
        // unless the caller passes one.
        val request = OktaMfaSignUpRequest(
            phoneNumber, email, banner, true, referralRequest
        )

        return gson.toJson(request)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getErrorLabelName(): String = "HandleGenerateOtp"

    override fun returnResult(res: BaseNetworkResult<OktaMfaSignUpResponse>) =
        delegate.onSuccess(res.outputContent)

    override fun returnError(error: BaseNetworkError) {
        // fromJson returns null for a null or empty error body, which is why every step below
        // uses ?.
        val gson= Convertor.fromJson(error.errorString,Errors::class.java)
        // the code comes from .error.code, or from .error.errorCode when that is missing;
        // the message falls back to the code
        val errorCode=gson?.error?.firstOrNull()?.code ?: gson?.error?.firstOrNull()?.errorCode
        // firstOrNull() yields null for an empty error list, and the ?. chain covers a null list.
        val errorMesage=gson?.error?.firstOrNull()?.message ?: errorCode

        // Suppose the body's first error has errorCode "E7" and no code or message: the wrapper
        // gets "E7" as both message and code, with the flag false. For an empty body it gets "", a
        // null code and the flag true.
        delegate.onError(
            NetworkErrorWrapper(
                errorMesage ?: "",
                errorCode,
                error.httpStatus,
                (errorMesage==null || errorMesage.isEmpty())
            ).apply {
                tag=errorLabelName
            })
    }

    /**
     * Both return "" because returnError reads the error body itself and never calls them.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ""

    override fun getAPIErrorMessage(error: BaseNetworkError?) = ""

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getResponseType(): Class<OktaMfaSignUpResponse> {
        return OktaMfaSignUpResponse::class.java
    }
}
