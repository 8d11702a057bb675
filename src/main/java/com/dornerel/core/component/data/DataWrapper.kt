/*
 * Carries a result of type T together with a success or failure status and optional error details.
 * Each constructor overload fills one more field than the one before it, in declaration order.
 * Every field stays mutable, so callers may set the rest afterwards. Any field left unset stays
 * null.
 */
package com.dornerel.core.component.data

class DataWrapper<T> {
    var data: T? = null
    var status: STATUS? = null
    var message: String? = null
    var errorCode: String? = null
    var customErrorObject: Any? = null
    var id: String? = null

    enum class STATUS {
        SUCCESS, FAILED
    }

    constructor()

    constructor(data: T?, status: STATUS) {
        this.data = data
        this.status = status
    }

    constructor(data: T?, status: STATUS, message: String) {
        this.data = data
        this.status = status
        this.message = message
    }

    constructor(data: T?, status: STATUS, message: String, errorCode: String) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
    }

    constructor(data: T?, status: STATUS, message: String, errorCode: String, customErrorObject: Any) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
        this.customErrorObject = customErrorObject
    }

    /**
     * Passes the first five fields to the five-argument constructor, then sets only the id.
     */
    constructor(data: T?, status: STATUS, message: String, errorCode: String, customErrorObject: Any, id: String) : this(
        data,
        status,
        message,
        errorCode,
        customErrorObject
    ) {
        this.id = id
    }

    /**
     * The HTTP status of a failed call as text, for callers that report it beside the error code;
     * null when not set.
     */
    var statusCode: String? = null
}
