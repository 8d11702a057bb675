package com.android.safeway.receipts.network

import com.dornerel.android.network.model.BaseNetworkError

/**
 * A Base interface to return the Response or Error object based on the Response of APIs.
 */
interface BaseNetworkDelegate<S> {
    fun onSuccess(response : S)

    /**
     * Handlers pass the network module's error object through unchanged from their returnError.
     */
    fun onError(error: BaseNetworkError)
}
