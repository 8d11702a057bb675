package com.dornerel.android.network.model

// Maps a BaseNetworkResult to Success when it has no error, otherwise to Error with the error's status, message and cause.
inline fun <T : Any> BaseNetworkResult<T>.runCatchingApiNetworkResult(): ApiNetworkResult<T> {
    return if (error == null) {
        ApiNetworkResult.Success(outputContent)
    } else {
        // Status, message and cause are copied from err, and the Error keeps the receiver's type
        // T.
        ApiNetworkResult.Error(err.httpStatus, err.errorString, err.cause)
    }
}
