/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value straight to it.
 */
package com.gg.uma.feature.aemlandingpage.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)

    // Adapters wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Compares delegates, so this matches any FunctionAdapter observer wrapping the same
            // function instance.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashes the delegate so hashCode agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
