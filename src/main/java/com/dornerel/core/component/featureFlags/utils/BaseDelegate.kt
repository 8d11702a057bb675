/*
 * Reports a result of type S or an error, and neither argument may be null.
 */
package com.dornerel.core.component.featureFlags.utils

interface BaseDelegate<S> {
    fun onSuccess(response: S)
    fun onError(error: NetworkErrorWrapper)
}
