/*
 * Models an outcome as Success holding a response, or Error with optional status, message and
 * exception.
 */
package com.dornerel.android.network.model

sealed class ApiNetworkResult<out T> {
    data class Success<out T>(val response: T) : ApiNetworkResult<T>()
    data class Error<out T>(val statusCode: Int?=null, var errorMsg: String? = null, val exception: Exception? = null) :
        ApiNetworkResult<T>()
}
