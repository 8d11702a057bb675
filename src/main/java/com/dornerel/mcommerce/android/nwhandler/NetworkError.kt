/*
 * Holds one network failure: an error code, a message, an HTTP status, a source label, an optional
 * cause and an optional ErrorObject, plus a copy of the message kept as the server error message.
 * The constructors fill different subsets and leave the rest at their defaults. Reading the
 * message through getErrorString may fill a blank message from NetworkErrorMessages by code and
 * append a label naming the source and code, unless shouldShowErrorCode excludes the code.
 * toString and logErrorResponse build single-line log text from the same getters.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.ErrorObject
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class NetworkError {
    private var _errorString: String = ""
    /**
     * This default survives only where a constructor leaves the code unset; the constructors that
     * take a nullable code store an empty string for null.
     */
    private var _errorCode: String = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
    private var _httpStatus: Int = 0
    private var _errorSource: String = ""
    private var _serverErrorMessage: String = ""
    private var _cause: Exception? = null
    private var _errorObject: ErrorObject? = null

    /*
     * Property forms of the getters and setters below, for Kotlin callers. They read and write
     * through the same methods, so trimming and the error-code label apply as for Java callers.
     */
    var errorString: String
        /**
         * JvmName gives these accessors their own JVM names, because the default
         * getErrorString/setErrorString names would clash with the explicit methods below.
         */
        @JvmName("errorStringProperty") get() = getErrorString()
        @JvmName("errorStringProperty") set(value) = setErrorString(value)
    var errorCode: String
        @JvmName("errorCodeProperty") get() = getErrorCode()
        @JvmName("errorCodeProperty") set(value) = setErrorCode(value)
    var httpStatus: Int
        @JvmName("httpStatusProperty") get() = getHttpStatus()
        @JvmName("httpStatusProperty") set(value) = setHttpStatus(value)
    var errorSource: String
        @JvmName("errorSourceProperty") get() = getErrorSource()
        @JvmName("errorSourceProperty") set(value) = setErrorSource(value)
    var serverErrorMessage: String
        @JvmName("serverErrorMessageProperty") get() = getServerErrorMessage()
        @JvmName("serverErrorMessageProperty") set(value) = setServerErrorMessage(value)
    var cause: Exception?
        @JvmName("causeProperty") get() = getCause()
        @JvmName("causeProperty") set(value) = setCause(value)
    var errorObject: ErrorObject?
        @JvmName("errorObjectProperty") get() = getErrorObject()
        @JvmName("errorObjectProperty") set(value) = setErrorObject(value)

    constructor(
        errorCode: String?,
        errorString: String?,
        fault: Exception?,
        errorSource: String?
    ) {
        this._errorCode = errorCode ?: ""
        this._errorString = errorString ?: ""
        this._errorSource = errorSource ?: ""
        this._cause = fault
        _serverErrorMessage = errorString ?: ""
    }

    /**
     * Used when only an exception is known: the code and message come from ERROR_SERVICE_PROBLEM,
     * the HTTP status stays 0 and the server error message stays empty.
     */
    constructor(fault: Exception?, errorSource: String?) {
        _cause = fault
        _errorCode = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode
        _errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        this._errorSource = errorSource ?: ""
    }

    constructor(
        errorCode: String?,
        errorString: String?,
        httpStatusCode: Int,
        errorSource: String?
    ) {
        this._errorCode = errorCode ?: ""
        this._errorString = errorString ?: ""
        this._httpStatus = httpStatusCode
        this._errorSource = errorSource ?: ""
        _serverErrorMessage = errorString ?: ""
    }

    constructor(
        errorCode: String?,
        errorString: String?,
        httpStatusCode: Int,
        errorSource: String?,
        errorObject: ErrorObject?
    ) {
        this._errorCode = errorCode ?: ""
        this._errorString = errorString ?: ""
        this._httpStatus = httpStatusCode
        this._errorSource = errorSource ?: ""
        this._errorObject = errorObject
        _serverErrorMessage = errorString ?: ""

    }

    constructor(
        errorCode: String,
        errorString: String?,
        errorSource: String?
    ) {
        this._errorCode = errorCode
        this._errorString = errorString ?: ""
        this._errorSource = errorSource ?: ""
        _serverErrorMessage = errorString ?: ""
    }

    fun setErrorCode(errorCode: String) {
        this._errorCode = errorCode
    }

    /**
     * The code is trimmed on read only, so setErrorCode stores the value as given while every code
     * check uses the trimmed form.
     */
    fun getErrorCode(): String {
        return _errorCode.trim()
    }

    fun getErrorString(): String {
        // For an eligible code, a blank message is replaced by the catalogue text for that code
        // and stored back, so later reads skip the lookup; the source label is appended to the
        // returned text but never stored.
        if (shouldShowErrorCode(getErrorCode())) {
            return if (!_errorString.isNull() && _errorString.trim().isNotNullOrEmpty()) {
                _errorString + getErrorSourceLabel()
            } else {
                _errorString = NetworkErrorMessages.getErrorMessageFromErrorCode(getErrorCode())
                _errorString + getErrorSourceLabel()
            }
        }
        // For codes excluded by shouldShowErrorCode, the stored message is returned as is, even
        // when blank.
        return _errorString
    }

    val errorStringWithoutErrorLabel: String
        get() = if (!getErrorString().isNull() && getErrorString().trim().isNotNullOrEmpty()) {
            getErrorString()
        } else {
            ""
        }

    fun setErrorString(errorString: String) {
        this._errorString = errorString
    }

    fun setErrorSource(errorSource: String) {
        this._errorSource = errorSource
    }

    fun getErrorSource(): String {
        return _errorSource.trim()
    }

    fun getHttpStatus(): Int {
        return _httpStatus
    }

    fun setHttpStatus(httpStatus: Int) {
        this._httpStatus = httpStatus
    }

    fun getCause(): Exception? {
        return _cause
    }

    fun setCause(cause: Exception?) {
        this._cause = cause
    }

    fun getErrorObject(): ErrorObject? {
        return _errorObject
    }

    fun setErrorObject(errorObject: ErrorObject?) {
        this._errorObject = errorObject
    }

    fun getServerErrorMessage(): String {
        return _serverErrorMessage
    }

    fun setServerErrorMessage(serverErrorMessage: String) {
        this._serverErrorMessage = serverErrorMessage
    }

    /**
     * Example: source "Cart" and code "E1" give "(Cart - Error Code: E1)" after trimming. If
     * either value is empty, every hyphen is removed, including any inside the other value, so an
     * empty source with code "E1" gives "(  Error Code: E1)".
     */
    private fun getErrorSourceLabel(): String {
        var sourceLabel = String.format(
            LABEL, getErrorSource(),
            getErrorCode()
        )
        if (getErrorSource().isEmpty() || getErrorCode().isEmpty()) {
            sourceLabel = sourceLabel.replace("-", "")
        }

        return sourceLabel.trim()
    }

    override fun toString(): String {
        val buf = StringBuffer()
        buf.append(asLogStr(getErrorSource()))
        buf.append(" Code: " + asLogStr(getErrorCode()))
        // getErrorString may store a looked-up message into a blank field here, so building log
        // text can have that side effect.
        buf.append(", ErrorStr: " + asLogStr(getErrorString()))
        buf.append(", Http Status: $_httpStatus")
        if (getCause() != null) {
            buf.append(", Cause: " + getCause()!!.message)
        } else {
            buf.append(", Cause: <null>")
        }
        return buf.toString()
    }

    /**
     * Uses the same layout as toString, with the raw response inserted after the code and the
     * function name appended at the end; a null response or function name prints as <null>.
     */
    fun logErrorResponse(response: String?, functionName: String?): String {
        val buf = StringBuffer()
        buf.append(asLogStr(getErrorSource()))
        buf.append(" Code: " + asLogStr(getErrorCode()))
        buf.append(", Response: " + asLogStr(response))
        buf.append(", ErrorStr: " + asLogStr(getErrorString()))
        buf.append(", Http Status: $_httpStatus")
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
         * Returns false for codes in the OSS list from NetworkErrorMessages and for a fixed set of
         * exact codes and prefixes, so those codes never get a catalogue message or a source label
         * from getErrorString.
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
