package com.dornerel.unifiedanalytics.network

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * Receives the outcome of a tag request: the whole network result, or the error.
 */
interface BaseNetworkDelegate<S> {
    fun onSuccess(response: BaseNetworkResult<S>)

    fun onError(error: BaseNetworkError)
}
