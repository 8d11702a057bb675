/*
 * Wraps a lambda as a LiveData Observer that also implements FunctionAdapter. Equality and hashing
 * come from the wrapped function, so two wrappers around the same lambda count as the same
 * observer.
 */
package com.dornerel.authenticator.customeridentity.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SignInSignUpObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
