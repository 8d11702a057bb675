/*
 * Wraps a value with a LOADING, SUCCESS or ERROR status and optional error details; the
 * constructor is private, so instances come only from the companion factories. loading and success
 * carry data with a null message, an errorCode of -1 and an empty errorCodeString. The error
 * overloads set a numeric code or a string code, never both.
 */
package com.gg.uma.common

import com.dornerel.android.network.model.ErrorObject

class Resource<out T> private constructor(
    val status: Status = Status.LOADING,
    val data: T? = null,
    val message: String? = "",
    val throwable: Throwable? = null,
    val errorCode: Int = -1,
    val errorCodeString: String? = "",
    /** The service's error body with its sub-errors; the factories below don't fill it yet. */
    val errorObject: ErrorObject? = null,
) {

    companion object {

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        fun <T> error(
            msg: String?,
            data: T?,
            throwable: Throwable,
        ): Resource<T> =
            Resource(
                status = Status.ERROR,
                data = data,
                message = msg,
                throwable = throwable,
            )

        fun <T> error(
            msg: String?,
            errorCode: Int,
            data: T?,
            throwable: Throwable?,
        ): Resource<T> = Resource(
            status = Status.ERROR,
            data = data,
            message = msg,
            throwable = throwable,
            errorCode = errorCode,
        )

        /**
         * Sets errorCodeString while errorCode stays at its -1 default.
         */
        fun <T> error(
            msg: String?,
            errorCode: String,
            data: T?,
            throwable: Throwable?,
            ): Resource<T> = Resource(
                status = Status.ERROR,
                data = data,
                message = msg,
                throwable = throwable,
                errorCodeString = errorCode
            )

        /**
         * Yields ERROR with message "No data", errorCode 1002, null data and a new Throwable also
         * saying "No data".
         */
        fun <T> genericError(): Resource<T> {
            return error("No data", 1002, null, Throwable("No data"))
        }
    }
}
