/*
 * Reports a result of type S or an error, and both arguments may be null.
 */
package com.dornerel.authenticator.util

interface BaseDelegate<S> {
    fun onSuccess(response: S?)
    fun onError(error: NetworkErrorWrapper?)
}
