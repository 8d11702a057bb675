/*
 * Sends a reset-password request to a fixed path on the given host and reports the outcome to a
 * delegate. The overridden getters give the NWHandler base the URL, the JSON body, the headers,
 * the HTTP method and the response type. Its returnResult and returnError overrides pass the
 * outcome to the delegate. A success passes the parsed response through, and a failure is parsed
 * into a NetworkErrorWrapper tagged with this handler's label. The optional logger is copied into
 * the inherited logger during construction.
 */
package com.dornerel.authenticator.resetpassword.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.resetpassword.model.ResetPasswordError
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

private const val endPoint = "/api/csms/pwd/token"

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class ResetPasswordHandler(
    private val delegate: BaseDelegate<ResetPasswordResponse>,
    private val serviceHost: String,
    private val headers: List<Pair<String, String>>,
    private val httpMethod: NetworkModuleHttpMethods,
    private val responseType: Class<ResetPasswordResponse>,
    private val requestData:ResetPasswordRequest?,
    networkLogger: BaseNWHandler.NetworkLogger?=null
) : NWHandler<ResetPasswordResponse>() {
    override fun getUrl(): String {
        // The host is joined to the path with nothing in between, so a host value H yields
        // H/api/csms/pwd/token. A trailing slash on the host would produce a double slash.
        return "$serviceHost${endPoint}"
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // A null requestData serializes to the text null rather than an empty body.
        return gson.toJson(requestData)
    }

    override fun getErrorLabelName(): String {
        return "ResetPasswordHandler"
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // Gson returns null for an empty error string, so the throw sends that case into the
            // same fallback as malformed JSON.
            val resetPasswordError = Gson().fromJson(error.errorString, ResetPasswordError::class.java) ?: throw JsonSyntaxException("Empty error body")
            // The message is taken from the first sub-error, then externalMessage, then error, and
            // is otherwise empty. isServerError is true unless the first sub-error has a non-empty
            // message. For example, a body with only externalMessage yields that text flagged as a
            // server error.
            delegate.onError(
                NetworkErrorWrapper(
                    resetPasswordError.subErrors?.getOrNull(0)?.message ?: resetPasswordError.externalMessage ?: resetPasswordError.error ?: "",
                    resetPasswordError.errorCode,
                    httpStatusCode = error.httpStatus,
                    isServerError = resetPasswordError.subErrors?.getOrNull(0)?.message.isNullOrEmpty()
                ).apply {
                    tag = errorLabelName
                }
            )
        } catch (jsonException : JsonSyntaxException){
            // An unparseable body reports the parser's message and the unknown error code as a
            // string, and is always flagged as a server error.
            delegate.onError(
                NetworkErrorWrapper(
                    jsonException.message ?: "",
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    httpStatusCode = error.httpStatus,
                    isServerError = true
                ).apply {
                    tag = errorLabelName
                }
            )
        }
    }

    /**
     * The parsed output is handed to the delegate unchanged. Its errors list is not inspected
     * here.
     */
    override fun returnResult(res: BaseNetworkResult<ResetPasswordResponse>) {
        res.outputContent.apply {
            delegate.onSuccess(this)
        }
    }

    /**
     * Both API error getters return empty strings, and error details reach the delegate only
     * through returnError.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return httpMethod
    }

    override fun getResponseType(): Class<ResetPasswordResponse> {
        return responseType
    }

    /**
     * Runs once the constructor parameters are bound, and sets the inherited logger to null when
     * none is passed.
     */
    init {
        logger = networkLogger
    }
}
