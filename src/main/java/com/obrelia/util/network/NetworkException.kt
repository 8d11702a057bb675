package com.obrelia.util.network

import android.content.Context

import com.obrelia.util.library.R

/**
 * An exception that implements the ability to show a user friendly error message or specifying a developer
 * friendly message
 *
 * @param showDetailsToUser should details be shown to the user in [getErrorMessage]
 * @param code an error code that represents this error
 * @param details the error details and therefore message in many cases
 */
class NetworkException(
        private val showDetailsToUser: Boolean,
        val code:String,
        val details:String) : Exception("$code: $details") {

    /**
     * @return [details] if they may be shown to the user, a developer message when [showDeveloperError]
     * is set, otherwise [code] followed by a generic network error message.
     */
    fun getErrorMessage(showDeveloperError:Boolean, context:Context):String {
        // The order of the branches matters: showDetailsToUser wins even when showDeveloperError
        // is set.
        return when {
            showDetailsToUser -> details
            showDeveloperError -> "user unfriendly error message for debug build: $details"
            else -> "$code: ${context.getString(R.string.error_network)}"
        }
    }

    override fun getStackTrace(): Array<StackTraceElement> {
        // Replaces the real trace with one synthetic frame. Its class is code, and its method is
        // code plus details with the dots removed, or empty when details are user-facing. For
        // example, code "C003" with details "a.b" gives "C003.ab".
        return arrayOf(StackTraceElement(code, if (showDetailsToUser) "" else "$code.${details.replace(".", "")}", null,0))
    }
}
