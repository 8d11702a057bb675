package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * A network handler class for sending an email OTP for account verification.
 *
 * This class extends [UCAHandlerBase] and is responsible for making a POST
 * request to the server to send an OTP to a user's email for
 * verification purposes. It includes custom headers for client identification
 * and authorization.
 *
 * @property emailOtpRequest The request data to be sent.
 * @property factorType The type of factor to be verified (e.g., "email").
 * @property customerID The ID of the customer for whom the OTP is being sent.
 */
class HandleEmailOtpRequest(
    delegate: NWHandlerBaseNetworkModule.Delegate<PPMobileOtpResponse>?,
    private val emailOtpRequest: EmailOtpRequest,
    private val factorType : String,
    private val customerID: String,
) : UCAHandlerBase<PPMobileOtpResponse>(delegate) {

    /**
     * "mobile-android" is sent both as the client id and as the client name.
     */
    companion object {
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
        private const val TAG = "HandleEmailOtpRequest"
    }

    /**
     * Returns the custom headers for the API request.
     *
     * This method adds `x-swy-client-id`, `x-swy-client-name`, and an
     * Authorization token to the default headers.
     *
     * @return A list of key-value pairs representing the HTTP headers.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        // Base headers are copied into a new mutable list, so the additions below leave the
        // superclass's list unchanged.
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("x-swy-client-id", X_SWY_CLIENT_NAME_HEADER_VALUE))
        headers.add(Pair("x-swy-client-name", X_SWY_CLIENT_NAME_HEADER_VALUE))
        // The authorization header is added only when the session holds a token. Without one the
        // request goes out without it, and no error is raised here.
        UserSession.token?.let { headers.add(Pair(it.headerName, it.headerValue)) }
        return headers
    }

    /**
     * Returns the HTTP method for this request.
     *
     * @return [NetworkModuleHttpMethods.POST]
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Converts the request data object into a JSON string.
     *
     * @return The JSON representation of the [EmailOtpRequest] data.
     */
    override fun getRequestData(): String {
        // A fresh Gson per call serializes EmailOtpRequest's fields as the JSON body.
        return Gson().toJson(emailOtpRequest)
    }

    /**
     * Handles network errors that occur during the API call.
     *
     * It parses the error response from the backend and forwards a [NetworkError]
     * to the [delegate]. If parsing fails or an unknown error occurs, a generic
     * error message is provided.
     *
     * @param error The raw error response from the network.
     */
    override fun returnError(error: BaseNetworkError) {
        // fromJson throws JsonSyntaxException on a malformed body, which is handled below. A null
        // or empty errorString yields null and reaches the generic fallback. Other exception types
        // propagate to the caller.
        try {
            //parse down the error string to corresponding error type
            val ucaErrorResponse = Gson().fromJson(error.errorString, Errors::class.java)
            // Order of preference: the first entry of the parsed errors list, then errorObject
            // when that list is empty, then a fully generic error when parsing gave no error list.
            ucaErrorResponse?.error?.let { errors ->
                if (errors.isNotEmpty()) {
                    // Only errors[0] is reported. A missing code or message is replaced one at a
                    // time with the unknown code or the generic message. HTTP status and label
                    // always come from the raw error.
                    this.delegate?.onError(NetworkError(errors[0]?.code ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), errors[0]?.message ?:  "Sorry, we're having technical difficulties, please check back later.", error.httpStatus, handlerErrorLabelName))
                } else {
                    // An empty parsed list falls back to the network module's errorObject, field
                    // by field.
                    this.delegate?.onError(
                        NetworkError(
                            error.errorObject?.errorCode ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.errorObject?.errorMessage ?: "Sorry, we're having technical difficulties, please check back later.", error.httpStatus, handlerErrorLabelName
                        )
                    )
                }
            } ?: this.delegate?.onError(
                NetworkError(
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), "Sorry, we're having technical difficulties, please check back later.", error.httpStatus, handlerErrorLabelName
                )
            )
        } catch (jsonException: JsonSyntaxException) {
            // A malformed body still produces exactly one generic onError, so the delegate is
            // never left without a callback.
            this.delegate?.onError(
                NetworkError(
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), "Sorry, we're having technical difficulties, please check back later.", error.httpStatus, handlerErrorLabelName
                )
            )
        }
    }

    /**
     * Returns a configuration object for logging API request and response details.
     *
     * @return An [ApiLoggerConfig] object containing information for logging.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // These arguments are positional. The fourth repeats the generic user-facing message used
        // in returnError.
        return ApiLoggerConfig(
            "userElevatedSendEmailOtp",
            "ALERT",
            "sendEmailOtp",
            "Sorry, we're having technical difficulties, please check back later.",
            null,
            "Account"
        )
    }

    /**
     * Returns the error label name for logging purposes.
     *
     * @return The string "HandleEmailOtpRequest".
     */
    override fun getErrorLabelName(): String {
        // This value is also the error label name, so logs from this handler are distinguishable
        // by class name.
        return TAG
    }

    /**
     * Returns the version of the network module to be used.
     *
     * @return [NWHandlerBaseNetworkModule.Version.V2]
     */
    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

    /**
     * Returns the API endpoint URL.
     *
     * @return The URL path for sending the email OTP.
     */
    override fun getEndPoint(): String = "/csms/customers/$customerID/factors/$factorType/verify"

    /**
     * Defines the type of network service to be used.
     *
     * @return The service identifier 4.
     */
    override fun getService(): Int = 4

    /**
     * Returns the class type of the expected response object.
     *
     * @return The [PPMobileOtpResponse] class.
     */
    override fun getResponseType(): Class<PPMobileOtpResponse> = PPMobileOtpResponse::class.java
}
