/*
 * Adapts a lambda to a lifecycle Observer, passing each changed value straight to it; equality and
 * hash come from the wrapped function.
 */
package com.dornerel.authenticator.oktamfa.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean {
        // Wrappers around the same function instance compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
