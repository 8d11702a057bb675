/*
 * Suspending success and error callbacks, so each may call suspend functions.
 */
package com.dornerel.core.component.featureFlags.utils

interface SuspendedDelegate<S> {
    suspend fun onSuccess(response: S)
    suspend fun onError(error: NetworkErrorWrapper)
}
