package com.dornerel.android.network.model

/**
 * Error of one network call: the error text (usually the response body) and the HTTP status. The
 * tag names the handler that made it, cause holds the exception of a failed call, and errorObject
 * the parsed error body when the service sent one.
 */
open class BaseNetworkError(
    var errorString: String?,
    var httpStatus: Int
) {
    var tag: String? = null
    var cause: Exception? = null
    var errorObject: ErrorObject? = null

    override fun toString(): String {
        return "BaseNetworkError(tag=$tag, httpStatus=$httpStatus, errorString=$errorString, cause=$cause)"
    }

    companion object {
        const val EMPTY_RESPONSE = "Empty Response"
        const val EMPTY_RESPONSE_CODE = 9003
        const val UNKNOWN_ERROR = "Unknown Error"
        const val UNKNOWN_ERROR_CODE = -1
        const val GRAPHQL_ERROR = "GraphQL Error"
        const val GRAPHQL_ERROR_CODE = 9004
        const val RESPONSE_NOT_ACCEPTABLE = "Response Not Acceptable"
        const val RESPONSE_NOT_ACCEPTABLE_CODE = 406
        const val IMPROVA_NETWORK_ERROR = "Imperva Network Error"
    }
}
