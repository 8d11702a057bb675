/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it; equality and hash
 * code follow the wrapped function, so two adapters around the same function compare equal.
 */
package com.gg.uma.feature.fulfillment.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter) &&
                functionDelegate == other.functionDelegate

    override fun getFunctionDelegate() = function

    override fun hashCode() = functionDelegate.hashCode()
}
