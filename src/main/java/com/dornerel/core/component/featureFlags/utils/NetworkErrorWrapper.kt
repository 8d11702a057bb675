/*
 * Network error type that adds an error code and a server-error flag to BaseNetworkError and
 * formats its fields into a single log line.
 */
package com.dornerel.core.component.featureFlags.utils

import com.dornerel.android.network.model.BaseNetworkError

open class NetworkErrorWrapper(
    errorString: String?,
    var errorCode: String?,
    httpStatusCode: Int,
    var isServerError: Boolean? = false
) : BaseNetworkError(errorString, httpStatusCode) {

    fun logErrorResponse(response: String?, functionName: String?): String {
        // Null parts print as "<null>", so a missing code gives " Code: <null>" rather than
        // "null".
        return StringBuffer().append(asLogStr(tag))
            .append(" Code: " + asLogStr(errorCode))
            .append(", Response: " + asLogStr(response))
            .append(", ErrorStr: " + asLogStr(errorString))
            .append(", Http Status: $httpStatus")
            .append(", Cause: " + asLogStr(cause?.message))
            .append(" - " + asLogStr(functionName)).toString()
    }

    private fun asLogStr(inStr: String?): String = inStr ?: "<null>"
}
