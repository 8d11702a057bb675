/*
 * Callback through which the handlers below return a parsed response or an error.
 */
package com.android.safeway.andwallet.network

import com.dornerel.android.network.model.BaseNetworkError

interface BaseNetworkDelegate<S> {

    fun onSuccess(response: S?)

    fun onError(error: BaseNetworkError?)
}
