/*
 * Callback pair through which each handler below reports a parsed response or an error.
 */
package com.dornerel.andztp.network

import com.dornerel.android.network.model.BaseNetworkError

internal interface BaseNetworkDelegate<S> {
    fun onSuccess(response: S?)
    fun onError(error: BaseNetworkError?)
}
