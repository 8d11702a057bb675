package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.ErrorObject
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Error handed to delegates. Code and source are trimmed when read, and null constructor arguments
 * become empty strings.
 */
class NetworkError {
    private var errorString: String = ""
    /**
     * Unless a constructor or setter replaces it, the code stays at the generic service-problem
     * code.
     */
    private var errorCode: String = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
    private var httpStatus: Int = 0
    private var errorSource: String = ""
    private var serverErrorMessage: String = ""
    private var cause: Exception? = null
    private var errorObject: ErrorObject? = null

    constructor(
        errorCode: String?,
        errorString: String?,
        fault: Exception?,
        errorSource: String?
    ) {
        this.errorCode = errorCode ?: ""
        this.errorString = errorString ?: ""
        this.errorSource = errorSource ?: ""
        this.cause = fault
        serverErrorMessage = errorString ?: ""
    }

    /**
     * Only this constructor takes its message from the generic service problem. It leaves
     * serverErrorMessage empty, where the other constructors copy errorString into it.
     */
    constructor(fault: Exception?, errorSource: String?) {
        cause = fault
        errorCode = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
        errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        this.errorSource = errorSource ?: ""
    }

    constructor(
        errorCode: String?,
        errorString: String?,
        httpStatusCode: Int,
        errorSource: String?
    ) {
        this.errorCode = errorCode ?: ""
        this.errorString = errorString ?: ""
        this.httpStatus = httpStatusCode
        this.errorSource = errorSource ?: ""
        serverErrorMessage = errorString ?: ""
    }

    constructor(
        errorCode: String?,
        errorString: String?,
        httpStatusCode: Int,
        errorSource: String?,
        errorObject: ErrorObject?
    ) {
        this.errorCode = errorCode ?: ""
        this.errorString = errorString ?: ""
        this.httpStatus = httpStatusCode
        this.errorSource = errorSource ?: ""
        this.errorObject = errorObject
        serverErrorMessage = errorString ?: ""

    }

    constructor(
        errorCode: String,
        errorString: String?,
        errorSource: String?
    ) {
        this.errorCode = errorCode
        this.errorString = errorString ?: ""
        this.errorSource = errorSource ?: ""
        serverErrorMessage = errorString ?: ""
    }

    fun setErrorCode(errorCode: String) {
        this.errorCode = errorCode
    }

    fun getErrorCode(): String {
        return errorCode.trim()
    }

    /**
     * For codes that shouldShowErrorCode accepts, the label is appended. A blank message is first
     * replaced, permanently, by the text looked up for the code. Example: source "Cart", code "E1"
     * and message "Failed" give "Failed(Cart - Error Code: E1)". Other codes return the stored
     * message unchanged.
     */
    fun getErrorString(): String {
        if (shouldShowErrorCode(getErrorCode())) {
            return if (!errorString.isNull() && errorString.trim().isNotNullOrEmpty()) {
                errorString + getErrorSourceLabel()
            } else {
                errorString = NetworkErrorMessages.getErrorMessageFromErrorCode(getErrorCode())
                errorString + getErrorSourceLabel()
            }
        }
        return errorString
    }

    /**
     * Returns the same text as getErrorString(), label included, or "" when that text is blank.
     * Reading it can also fill the stored message, as getErrorString() does.
     */
    val errorStringWithoutErrorLabel: String
        get() = if (!getErrorString().isNull() && getErrorString().trim().isNotNullOrEmpty()) {
            getErrorString()
        } else {
            ""
        }

    fun setErrorString(errorString: String) {
        this.errorString = errorString
    }

    fun setErrorSource(errorSource: String) {
        this.errorSource = errorSource
    }

    fun getErrorSource(): String {
        return errorSource.trim()
    }

    fun getHttpStatus(): Int {
        return httpStatus
    }

    fun setHttpStatus(httpStatus: Int) {
        this.httpStatus = httpStatus
    }

    fun getCause(): Exception? {
        return cause
    }

    fun setCause(cause: Exception?) {
        this.cause = cause
    }

    fun getErrorObject(): ErrorObject? {
        return errorObject
    }

    fun setErrorObject(errorObject: ErrorObject?) {
        this.errorObject = errorObject
    }

    fun getServerErrorMessage(): String {
        return serverErrorMessage
    }

    fun setServerErrorMessage(serverErrorMessage: String) {
        this.serverErrorMessage = serverErrorMessage
    }

    private fun getErrorSourceLabel(): String {
        var sourceLabel = String.format(
            LABEL, getErrorSource(),
            getErrorCode()
        )
        // When source or code is empty, every hyphen is dropped, including hyphens inside the
        // code. For example, source "" and code "A-1" give "(  Error Code: A1)".
        if (getErrorSource().isEmpty() || getErrorCode().isEmpty()) {
            sourceLabel = sourceLabel.replace("-", "")
        }

        return sourceLabel.trim()
    }

    override fun toString(): String {
        val buf = StringBuffer()
        buf.append(asLogStr(getErrorSource()))
        buf.append(" Code: " + asLogStr(getErrorCode()))
        buf.append(", ErrorStr: " + asLogStr(getErrorString()))
        buf.append(", Http Status: $httpStatus")
        if (getCause() != null) {
            // A cause that has no message prints as "Cause: null".
            buf.append(", Cause: " + getCause()!!.message)
        } else {
            buf.append(", Cause: <null>")
        }
        return buf.toString()
    }

    fun logErrorResponse(response: String?, functionName: String?): String {
        val buf = StringBuffer()
        buf.append(asLogStr(getErrorSource()))
        buf.append(" Code: " + asLogStr(getErrorCode()))
        buf.append(", Response: " + asLogStr(response))
        buf.append(", ErrorStr: " + asLogStr(getErrorString()))
        buf.append(", Http Status: $httpStatus")
        if (getCause() != null) {
            buf.append(", Cause: " + getCause()!!.message)
        } else {
            buf.append(", Cause: <null>")
        }
        buf.append(" - " + asLogStr(functionName))
        return buf.toString()
    }

    /**
     * This returns the input string if not null, else "<null>"
     */
    private fun asLogStr(inStr: String?): String {
        return inStr ?: "<null>"
    }

    companion object {
        private const val LABEL = " (%s - Error Code: %s)"
        /**
         * Returns false, hiding the label, for OSS codes, IACUA0005, IAUC0051, anything starting
         * with RSS or IACUA0007, and OSMS-SUBSCRIPTION-00047.
         */
        fun shouldShowErrorCode(code: String): Boolean {
            return !NetworkErrorMessages.getOSSErrorCodes().contains(code)
                    && !(code == "IACUA0005" || code == "IAUC0051" || code.startsWith(
                "RSS"
            )
                    || code.startsWith("IACUA0007")
                    || code == "OSMS-SUBSCRIPTION-00047")
        }
    }
}
