/*
 * Sends a POST to a reset path for one customer's factor, built from factorType and customerID,
 * and reports failures to the delegate as a NetworkError. It matches the resend handler in
 * version, service 4, method and Gson-based error parsing, with two differences. Its headers carry
 * a fresh random request id instead of a correlation id and session token, and an empty error list
 * falls back to the code and message in error.errorObject. It also supplies an ApiLoggerConfig
 * built from fixed values.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.PhoneNumberReinstateResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

import java.util.UUID

import kotlin.Pair

class HandlePhoneNumberReinstate(delegate: NWHandlerBaseNetworkModule.Delegate<PhoneNumberReinstateResponse>?,
                           private val factorType: String, private val customerID: String
) : UCAHandlerBase<PhoneNumberReinstateResponse>(delegate) {
    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getEndPoint(): String {
        // factorType fills the factor segment of the path, and both values are inserted as they
        // are.
        return "/csms/customers/$customerID/factors/$factorType/reset"
    }

    /**
     * The headers are appended to a copy of the base list, and no session token header is added
     * here.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> = super.getHeaders().toMutableList().apply {
        add("x-swy-client-id" to X_SWY_CLIENT_NAME_HEADER_VALUE)
        // A new UUID is generated on every getHeaders call, so two calls never share a request id.
        add(X_SWY_REQUEST_ID to UUID.randomUUID().toString())
    }

    override fun getResponseType(): Class<PhoneNumberReinstateResponse> {
        return PhoneNumberReinstateResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Every path ends in one delegate.onError call, and invalid JSON is handled by the catch
     * below.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            val errorObj = Gson().fromJson(error.errorString, Errors::class.java)
            errorObj?.error?.let {
                if (it.isNotEmpty()) {
                    // Only the first entry is reported, and a null code or message each falls back
                    // separately to the generic values.
                    delegate?.onError(
                        NetworkError(
                            it[0]?.code ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                            it[0]?.message ?: "Sorry, we're having technical difficulties, please check back later.",
                            error.httpStatus,
                            handlerErrorLabelName
                        )
                    )
                } else {
                    // An empty parsed list uses error.errorObject instead, and each of its fields
                    // falls back to the generic values when null.
                    delegate?.onError(
                        NetworkError(
                            error.errorObject?.errorCode ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                            error.errorObject?.errorMessage ?: "Sorry, we're having technical difficulties, please check back later.",
                            error.httpStatus,
                            handlerErrorLabelName
                        )
                    )
                }
                // This return leaves returnError from inside the inline let, so the generic
                // fallback below is skipped.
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

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // The fallback text passed here is the same message the error path sends to the delegate.
        return ApiLoggerConfig(
            "ppOtpVerification",
            "ALERT",
            "otpVerificationReset",
            "Sorry, we're having technical difficulties, please check back later.",
            null,
            "Account"
        )
    }

    override fun getService(): Int {
        return 4
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    companion object {
        private const val TAG = "HandlePhoneNumberReinstate"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
        private const val X_SWY_REQUEST_ID = "x-swy-request-id"
    }
}
