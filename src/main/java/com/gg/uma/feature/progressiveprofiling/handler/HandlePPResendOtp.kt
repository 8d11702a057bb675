/*
 * Sends a POST to a resend path for one customer's factor and reports failures to the delegate as
 * a NetworkError. UCAHandlerBase drives the request through these overrides: the path built from
 * customerId and factorId, version V2, service 4, the extra headers and the PPResendOtpResponse
 * class. On failure, returnError parses the error body with Gson into Errors and reports the first
 * entry's code and message. When the body supplies none, it falls back to a generic
 * technical-difficulties message.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

import kotlin.Pair

/**
 * customerId and factorId are put into the path as they are, so each must already be a valid path
 * segment.
 */
class HandlePPResendOtp(
    delegate: NWHandlerBaseNetworkModule.Delegate<PPResendOtpResponse>?, private val customerId: String, private val factorId: String

) : UCAHandlerBase<PPResendOtpResponse>(delegate) {
    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getEndPoint(): String {
        return "/csms/customers/$customerId/factors/$factorId/resend"
    }

    /**
     * Each call copies the base headers with toMutableList and appends to that copy, so the base
     * list itself is not changed.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> = super.getHeaders().toMutableList().apply {
        // The client-id and client-name headers both carry the same constant value.
        add("x-swy-client-id" to X_SWY_CLIENT_NAME_HEADER_VALUE)
        add("x-swy-client-name" to X_SWY_CLIENT_NAME_HEADER_VALUE)
        // When no Android ID is available, the correlation header is still sent, with an empty
        // value.
        add("x-swy-correlation-id" to (Util.getAndroidId() ?: ""))
        // The auth header is added only while a session token exists, and its name and value both
        // come from the token.
        UserSession.token?.let { token ->
            add(token.headerName to token.headerValue)
        }
    }

    override fun getResponseType(): Class<PPResendOtpResponse> {
        return PPResendOtpResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Every path through this method ends in exactly one delegate.onError call, and a
     * JsonSyntaxException from parsing also leads to the generic error. For example, a parsed list
     * whose first entry has a code but a null message yields that code with the generic text.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            val errorObj = Gson().fromJson(error.errorString, Errors::class.java)
            errorObj?.error?.let {
                if (it.isNotEmpty()) {
                    // Only the first entry is reported, and a null entry, code or message each
                    // falls back separately to UNKNOWN_ERROR_CODE or the generic text.
                    delegate?.onError(
                        NetworkError(
                            it[0]?.code ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                            it[0]?.message ?: "Sorry, we're having technical difficulties, please check back later.",
                            error.httpStatus,
                            handlerErrorLabelName
                        )
                    )
                } else {
                    // An error list that parsed but is empty gets the generic code and message.
                    delegate?.onError(
                        NetworkError(
                            BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                            "Sorry, we're having technical difficulties, please check back later.",
                            error.httpStatus,
                            handlerErrorLabelName
                        )
                    )
                }
                // This return sits in the inline let lambda, so it leaves returnError itself and
                // skips the fallback below.
                return
            }
            // Reached only when Gson yields no object or the parsed object has a null error list.
            delegate?.onError(
                NetworkError(
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    "Sorry, we're having technical difficulties, please check back later.",
                    error.httpStatus,
                    handlerErrorLabelName
                )
            )
        } catch (jsonEx: JsonSyntaxException) {
            // A body that isn't valid JSON is reported with the same generic values as a missing
            // error list.
            delegate?.onError(
                NetworkError(
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    "Sorry, we're having technical difficulties, please check back later.",
                    error.httpStatus,
                    handlerErrorLabelName
                )
            )
        }
    }

    /**
     * HandlePhoneNumberReinstate also uses service 4, while HandlePhoneNoSearch uses 1.
     */
    override fun getService(): Int {
        return 4
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    companion object {
        private const val TAG = "HandlePPResendOtp"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
    }
}
