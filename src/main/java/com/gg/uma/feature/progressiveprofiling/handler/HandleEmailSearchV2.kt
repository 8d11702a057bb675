package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * A network handler class to perform a customer search using an email address, API version 2.
 *
 * This class extends [UCAHandlerBase] and is responsible for constructing and
 * executing a POST request to search for a customer by email. It includes
 * customized headers for content type and client identification.
 *
 * @property customerEmailSearchRequestData The request data to be sent with the search request.
 */
class HandleEmailSearchV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponseV2>?,
    private val customerEmailSearchRequestData: CustomerEmailSearchRequest
) : UCAHandlerBase<CustomerEmailSearchResponseV2>(delegate) {

    /**
     * All header names and values are fixed. Only the body varies per request.
     */
    companion object {
        private const val END_POINT_URL = "/customers/search/email"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        /**
         * One vendor media type serves as both Accept and Content-Type, so request and response
         * use the same versioned format.
         */
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.v5+json"
        private const val CONTENT_ACCEPT_HEADER = "Accept"
        private const val X_SWY_CLIENT_NAME_HEADER = "x-swy-client-name"
        private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android"
        private const val TAG: String = "HandleEmailSearchV2"
    }

    /**
     * Returns the custom headers for the API request.
     *
     * This method adds:
     * - `Accept`: "application/vnd.safeway.v5+json"
     * - `Content-Type`: "application/vnd.safeway.v5+json"
     * - `x-swy-client-name`: "mobile-android"
     * - Authorization token
     *
     * @return A list of key-value pairs representing the HTTP headers.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        // Base headers are copied so that the superclass's list is not mutated.
        val headers = super.getHeaders().toMutableList()
        // These are appended after the base headers. If the base list already has Accept or
        // Content-Type, both entries are sent.
        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(X_SWY_CLIENT_NAME_HEADER, X_SWY_CLIENT_NAME_HEADER_VALUE))
        // Authorization is attached only when the session holds a token. Otherwise the search is
        // sent without it.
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
     * @return The JSON representation of the [CustomerEmailSearchRequest] data.
     */
    override fun getRequestData(): String {
        // The request object's fields become the JSON body via a new Gson instance.
        return Gson().toJson(customerEmailSearchRequestData)
    }

    /**
     * Handles network errors that occur during the API call.
     *
     * This method parses the error response and forwards a formatted [NetworkError]
     * to the registered [delegate].
     *
     * @param error The raw error response from the network.
     */
    override fun returnError(error: BaseNetworkError) {
        // Malformed JSON is caught below. A null or empty errorString parses to null and takes the
        // generic fallback. Other exceptions are not caught.
        try {
            //parse down the error string to corresponding error type
            val ucaErrorResponse = Gson().fromJson(error.errorString, Errors::class.java)
            // Order of preference: the first parsed error, then errorObject when the list is
            // empty, then a generic error when no list was parsed.
            ucaErrorResponse?.error?.let { errors ->
                when {
                    errors.isNotEmpty() -> {
                        // Only the first entry is reported. A null entry, code or message is
                        // replaced with the unknown code or the generic message.
                        this.delegate?.onError(
                            NetworkError(
                                errors[0]?.code
                                    ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                                errors[0]?.message ?: "Sorry, we're having technical difficulties, please check back later.",
                                error.httpStatus, handlerErrorLabelName
                            )
                        )
                    }

                    else -> this.delegate?.onError(
                        NetworkError(
                            error.errorObject?.errorCode
                                ?: BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                            error.errorObject?.errorMessage ?: "Sorry, we're having technical difficulties, please check back later.",
                            error.httpStatus, handlerErrorLabelName
                        )
                    )
                }
            }
                ?: this.delegate?.onError(
                    NetworkError(
                        BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                        "Sorry, we're having technical difficulties, please check back later.", error.httpStatus, handlerErrorLabelName
                    )
                )
        } catch (jsonException: JsonSyntaxException) {
            // A parse failure still yields one generic error carrying the original HTTP status.
            this.delegate?.onError(
                NetworkError(
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), "Sorry, we're having technical difficulties, please check back later.",
                    error.httpStatus, handlerErrorLabelName
                )
            )
        }
    }

    /**
     * Returns the error label name for logging purposes.
     *
     * @return The string "HandleEmailSearchV2".
     */
    override fun getErrorLabelName(): String {
        // The label matches the class name, so logged errors can be traced to this handler.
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
     * @return The URL path for the email search endpoint.
     */
    override fun getEndPoint(): String = END_POINT_URL

    /**
     * Returns the class type of the expected response object.
     *
     * @return The [CustomerEmailSearchResponseV2] class.
     */
    override fun getResponseType(): Class<CustomerEmailSearchResponseV2> =
        CustomerEmailSearchResponseV2::class.java

    /**
     * Defines the type of network service to be used.
     *
     * @return The service identifier 1.
     */
    override fun getService(): Int = 1
}
